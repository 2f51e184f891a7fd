/*
 * Drives a picture editor screen: a head image is shown in a MagicImageView, with a StickerView
 * overlay and a CropImageView kept at the same size. Two slide-up grids pick a new head image or
 * add a sticker, and the top bar's button saves the composed picture. Each button that saves or
 * opens a grid records a pendingAction and calls showAd, and onAdClosed then carries out that
 * action and resets it. onFirstShow loads head 3 before wiring the panels. Every view is reached
 * through findCachedViewById, whose cache onDestroyView clears.
 */
package com.lorrabex.bridge.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.ViewIds;
import com.lorrabex.bridge.ads.BaseAdFragment;
import com.lorrabex.bridge.adapter.HeadAdapter;
import com.lorrabex.bridge.adapter.StickerAdapter;
import com.lorrabex.bridge.decoration.GridSpacingDecoration;
import com.lorrabex.bridge.utils.BitmapUtils;
import com.lorrabex.bridge.utils.ImageRepository;
import com.lorrabex.bridge.utils.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.common.base.MagicBaseView;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.crop.CropImageView;
import com.zero.magicshow.stickers.StickerView;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.HashMap;

public final class PictureEditorFragment extends BaseAdFragment {

    /**
     * Codes for the action deferred until the ad closes; onAdClosed compares pendingAction against
     * these.
     */
    private static final int ACTION_SAVE = 1;
    private static final int ACTION_SHOW_HEAD = 2;
    private static final int ACTION_SHOW_WATERMARK = 3;
    /**
     * Maps view ids to views found under the fragment's root; created lazily on first lookup.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * -1 means no action is waiting; onAdClosed resets it to -1 after each ad, so an ad closing
     * with no new tap does nothing.
     */
    private int pendingAction = -1;

    private void initWatermarkPanel() {
        QMUIAlphaImageButton btnShowWatermark = (QMUIAlphaImageButton) findCachedViewById(ViewIds.btnShowWatermark);
        // Opening the sticker grid is deferred: the panel only slides in from onAdClosed once the
        // ad is dismissed.
        btnShowWatermark.setOnClickListener(v -> {
            pendingAction = ACTION_SHOW_WATERMARK;
            showAd();
        });

        QMUIAlphaImageButton btnToggle = (QMUIAlphaImageButton) findCachedViewById(ViewIds.btnWatermarkToggle);
        btnToggle.setOnClickListener(v -> {
            RelativeLayout rlWatermark = (RelativeLayout) findCachedViewById(ViewIds.rlWatermark);
            closePanel(rlWatermark);
        });

        BaseQuickAdapter<Integer, BaseViewHolder> stickerAdapter = new StickerAdapter();
        // Tapping a sticker first collapses the panel through the toggle button's listener, then
        // passes the sticker view and the sticker resource at the same position in
        // ImageRepository.getStickers() to d_2.a.
        stickerAdapter.setOnItemClickListener((adapter, view, position) -> {
            btnToggle.performClick();
            com.zero.magicshow.stickers.d_2.a(((StickerView) findCachedViewById(ViewIds.stickerView)), ImageRepository.getStickers().get(position));
        });
        RecyclerView watermarkRecycler = (RecyclerView) findCachedViewById(ViewIds.recyclerWatermark);
        // Five columns with 10 dp spacing both ways; the decoration's column count must match the
        // layout manager's.
        watermarkRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        watermarkRecycler.addItemDecoration(new GridSpacingDecoration(5, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        watermarkRecycler.setAdapter(stickerAdapter);
    }

    /**
     * Called once from onFirstShow, after the first head image is loaded.
     */
    private void initPanels() {
        initWatermarkPanel();
        initHeadPanel();
    }

    private void saveImage() {
        showLoading("保存中...");
        StickerView stickerOverlayView = (StickerView) findCachedViewById(ViewIds.stickerView);
        // Locked for the whole save and unlocked on the UI thread once saving is done.
        stickerOverlayView.setLocked(true);
        // Looked up here on the main thread: the view cache is not shared with the worker, and the
        // save still finishes if the screen is left during the wait.
        MagicImageView magicImageView = (MagicImageView) findCachedViewById(ViewIds.magicImage);
        // requireContext() throws if the fragment is detached, so it is called here on the main
        // thread; the worker keeps only the application context, which outlives the fragment.
        Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            try {
                // The rendered bitmap is read after commit and the wait, so these steps must stay
                // in this order.
                magicImageView.commit();
                // wait before reading the rendered bitmap
                Thread.sleep(2000);
                Bitmap bitmap = magicImageView.getBitmap();
                // The stickers' own bitmap is drawn over the rendered image, so the saved file
                // holds both layers.
                bitmap = BitmapUtils.overlay(bitmap, stickerOverlayView.createBitmap());
                BitmapUtils.saveToGallery(context, bitmap);
                // Dismissing the dialog, unlocking the stickers and showing the toast touch the
                // UI, so they are posted back to the main thread.
                com.luck.picture.lib.thread.PictureThreadUtils.runOnUiThread(() -> {
                    dismissLoading();
                    stickerOverlayView.setLocked(false);
                    Toast.makeText(context, "保存成功~", Toast.LENGTH_SHORT).show();
                });
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }).start();
    }

    private void loadHeadImage(int position) {
        // Position indexes ImageRepository.getHeads(), a list of drawable resource ids;
        // onFirstShow passes 3, so the list needs at least four entries.
        Integer img = ImageRepository.getHeads().get(position);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), img);
        ((MagicImageView) findCachedViewById(ViewIds.magicImage)).setImageBitmap(bitmap);
        ((MagicImageView) findCachedViewById(ViewIds.magicImage)).setGLScaleType(MagicBaseView.ScaleType.CENTER_CROP);
        ((MagicImageView) findCachedViewById(ViewIds.magicImage)).setImageBitmap(bitmap);
        ((MagicImageView) findCachedViewById(ViewIds.magicImage)).setZOrderOnTop(false);
        ((CropImageView) findCachedViewById(ViewIds.cropImage)).setImageBitmap(bitmap);
        // Sizing reads the container's width and height, which are zero until it is laid out, so
        // it is posted to run later rather than inline.
        findCachedViewById(ViewIds.flPictureEditor).post(() -> {
            adjustImageSize(bitmap.getWidth(), bitmap.getHeight());
        });
    }

    private void initHeadPanel() {
        // The bar holding the show buttons starts visible; openPanel hides it and closePanel shows
        // it again.
        findCachedViewById(ViewIds.llHead).setVisibility(View.VISIBLE);
        QMUIAlphaImageButton btnShowHead = (QMUIAlphaImageButton) findCachedViewById(ViewIds.btnShowHead);
        // Like the watermark button, this defers opening the head grid until the ad is closed.
        btnShowHead.setOnClickListener(v -> {
            pendingAction = ACTION_SHOW_HEAD;
            showAd();
        });
        QMUIAlphaImageButton btnToggle = (QMUIAlphaImageButton) findCachedViewById(ViewIds.btnHeadToggle);
        btnToggle.setOnClickListener(v -> {
            RelativeLayout rlHead = (RelativeLayout) findCachedViewById(ViewIds.rlHead);
            closePanel(rlHead);
        });

        BaseQuickAdapter<Integer, BaseViewHolder> headAdapter = new HeadAdapter();
        // A tapped head replaces the image in every view, initMagicBeautify() is applied, and then
        // the panel collapses.
        headAdapter.setOnItemClickListener((adapter, view, position) -> {
            loadHeadImage(position);
            ((MagicImageView) findCachedViewById(ViewIds.magicImage)).initMagicBeautify();
            btnToggle.performClick();
        });
        RecyclerView headRecycler = (RecyclerView) findCachedViewById(ViewIds.recyclerHead);
        // Four columns here against five in the sticker grid; the decoration is given the same
        // count.
        headRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        headRecycler.addItemDecoration(new GridSpacingDecoration(4, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        headRecycler.setAdapter(headAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_editor;
    }

    /**
     * Left empty because views are wired in onFirstShow instead.
     */
    @Override
    protected void initViews() {

    }

    private void openPanel(View panel) {
        // Slides the panel up from the bottom over 200 ms; when it ends, the button bar is hidden
        // so only the panel shows.
        QMUIViewHelper.slideIn(panel, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) {
                findCachedViewById(ViewIds.llHead).setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    private void closePanel(View panel) {
        // Slides the panel down over 200 ms and restores the button bar as soon as the animation
        // starts.
        QMUIViewHelper.slideOut(panel, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                findCachedViewById(ViewIds.llHead).setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animation animation) { }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }

    /**
     * Fits the image inside the flPictureEditor container while keeping its aspect ratio, then
     * gives the sticker and crop views the same size. Example: a 1000x500 image (ratio 2.0) in a
     * 1080x1920 container (ratio 0.5625) takes the first branch, giving 1080x540; a 500x1000 image
     * (ratio 0.5) takes the else branch, giving 0.5*1920 = 960 wide by 1920 high.
     */
    private void adjustImageSize(int imageWidth, int imageHeight) {
        MagicImageView magicImageView = (MagicImageView) findCachedViewById(ViewIds.magicImage);
        ViewGroup.LayoutParams lp = magicImageView.getLayoutParams();
        // A wider ratio than the container means width is the limiting side; otherwise height is.
        if (imageWidth / (float) imageHeight > findCachedViewById(ViewIds.flPictureEditor).getWidth() / (float) findCachedViewById(ViewIds.flPictureEditor).getHeight()) {
            lp.width = findCachedViewById(ViewIds.flPictureEditor).getWidth();
            lp.height = (int) (findCachedViewById(ViewIds.flPictureEditor).getWidth() / (imageWidth / (float) imageHeight));
        } else {
            lp.width = (int) (imageWidth / (float) imageHeight * findCachedViewById(ViewIds.flPictureEditor).getHeight());
            lp.height = findCachedViewById(ViewIds.flPictureEditor).getHeight();
        }
        magicImageView.setLayoutParams(lp);
        // The overlay and crop view copy the image's size so that sticker and crop positions line
        // up with the rendered picture.
        StickerView stickerOverlayView = (StickerView) findCachedViewById(ViewIds.stickerView);
        ViewGroup.LayoutParams overlayParams = stickerOverlayView.getLayoutParams();
        overlayParams.width = lp.width;
        overlayParams.height = lp.height;
        stickerOverlayView.setLayoutParams(overlayParams);
        CropImageView cropImageView = (CropImageView) findCachedViewById(ViewIds.cropImage);
        ViewGroup.LayoutParams cropParams = cropImageView.getLayoutParams();
        cropParams.width = lp.width;
        cropParams.height = lp.height;
        cropImageView.setLayoutParams(cropParams);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        QMUITopBarLayout topBarLayout = (QMUITopBarLayout) findCachedViewById(ViewIds.topBar);
        topBarLayout.setTitle("桥梁diy");
        // The save button goes through the ad too; saving happens in onAdClosed after permission
        // is granted.
        ImageButton saveBtn = topBarLayout.addRightImageButton(R.mipmap.ic_picture_editor_save, R.id.top_bar_right_image);
        saveBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        saveBtn.setOnClickListener(v -> {
            pendingAction = ACTION_SAVE;
            showAd();
        });
        // Loads head 3 before the panels are set up, so the editor opens with an image already
        // sized.
        loadHeadImage(3);
        initPanels();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posted to the top bar so the action runs after the ad-closed callback returns rather
        // than inside it.
        findCachedViewById(ViewIds.topBar).post(() -> {
            if (pendingAction != -1) {
                if (pendingAction == ACTION_SAVE) {//保存
                    // Saving only starts once the storage permission callback reports it granted.
                    PermissionUtils.requestPermission(requireActivity(), new PermissionUtils.Callback() {
                        @Override
                        public void onGranted() {
                            saveImage();
                        }
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                } else if (pendingAction == ACTION_SHOW_WATERMARK) {
                    RelativeLayout rlWatermark = (RelativeLayout) findCachedViewById(ViewIds.rlWatermark);
                    rlWatermark.setVisibility(View.VISIBLE);
                    // The panel is made visible before sliding in, otherwise the animation would
                    // run on a hidden view.
                    openPanel(rlWatermark);
                } else if (pendingAction == ACTION_SHOW_HEAD) {
                    RelativeLayout rlHead = (RelativeLayout) findCachedViewById(ViewIds.rlHead);
                    rlHead.setVisibility(View.VISIBLE);
                    openPanel(rlHead);
                }
            }
            pendingAction = -1;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed hierarchy so a recreated view is not served stale
        // references.
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // looks up views under the fragment's root once and caches them until the view is destroyed
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing entry and an id not found in the layout both read back as null, so either case
        // repeats the lookup.
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Without a root view nothing is cached, so a later call after the view exists
                // still finds it.
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
