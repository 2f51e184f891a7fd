/*
 * Quiz screen that shows one question at a time from a shuffled question bank chosen by the
 * intent's "type" extra. A tap on a single-answer option is graded at once by checkAnswer, which
 * records the letter under the question ID, updates the right and wrong counters only on the first
 * answer, and marks the correct and chosen options. The previous and next controls redisplay
 * through showCurrentQuestion, which replays any stored answer, so revisited questions come back
 * graded and locked. The first move past the fifth question is held back behind an ad, and
 * onAdClosed completes it.
 */
package com.lorrabex.bridge.activty;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.ads.BaseAdActivity;
import com.lorrabex.bridge.entity.QueEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class DatiActivity extends BaseAdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.cbA)
    LinearLayout cbA;
    @BindView(R.id.cbB)
    LinearLayout cbB;
    @BindView(R.id.cbC)
    LinearLayout cbC;
    @BindView(R.id.cbD)
    LinearLayout cbD;
    @BindView(R.id.optionA)
    TextView optionA;
    @BindView(R.id.optionAIcon)
    ImageView optionAIcon;
    @BindView(R.id.optionB)
    TextView optionB;
    @BindView(R.id.optionBIcon)
    ImageView optionBIcon;
    @BindView(R.id.optionC)
    TextView optionC;
    @BindView(R.id.optionCIcon)
    ImageView optionCIcon;
    @BindView(R.id.optionD)
    TextView optionD;
    @BindView(R.id.optionDIcon)
    ImageView optionDIcon;
    @BindView(R.id.tx_style)
    TextView tx_style;
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.update_right)
    TextView update_right;
    @BindView(R.id.update_rong)
    TextView update_wrong;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    /**
     * Set only by showCurrentQuestion and read by every option handler, so it must be set before
     * any option can be tapped.
     */
    private QueEntity currentQuestion;

    private List<QueEntity> questions = new ArrayList<>();
    /**
     * Position in questions, kept between 0 and size-1 by the bounds checks in onViewClick.
     */
    private int index = 0;
    /**
     * Chosen letter per question ID. A key's presence marks the question as answered and makes
     * showCurrentQuestion replay the answer.
     */
    private final Map<Integer, String> answers = new HashMap<>();
    private int wrongCount = 0;
    private int rightCount = 0;
    private int type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dati;
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which matches no case in loadQuestions.
        type = getIntent().getIntExtra("type", 0);
        topBar.setTitle("桥梁问答");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
        bindOptionClicks();
        loadQuestions(type);
        showRewardAndBanner(bannerView);
    }

    private void bindOptionClicks() {
        cbA.setOnClickListener(view -> {
            onOptionAClick(view);
        });
        cbB.setOnClickListener(view -> {
            onOptionBClick(view);
        });
        cbC.setOnClickListener(view -> {
            onOptionCClick(view);
        });
        cbD.setOnClickListener(view -> {
            onOptionDClick(view);
        });
    }


    /**
     * On a single-answer question, the tap grades letter A and locks all four options. On a
     * multi-answer question it only toggles A's selected state and swaps its icon. The B, C and D
     * handlers below do the same for their letters.
     */
    private void onOptionAClick(View view) {
        if (!currentQuestion.isMulti()) {
            checkAnswer("A");
            setOptionsEnabled(false);
        } else {
            cbA.setSelected(!cbA.isSelected());
            optionAIcon.setImageResource(cbA.isSelected() ?
                    R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onOptionBClick(View view) {
        if (!currentQuestion.isMulti()) {
            checkAnswer("B");
            setOptionsEnabled(false);
        } else {
            cbB.setSelected(!cbB.isSelected());
            optionBIcon.setImageResource(cbB.isSelected() ?
                    R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }

    }

    private void onOptionCClick(View view) {
        if (!currentQuestion.isMulti()) {
            checkAnswer("C");
            setOptionsEnabled(false);
        } else {
            cbC.setSelected(!cbC.isSelected());
            optionCIcon.setImageResource(cbC.isSelected() ?
                    R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onOptionDClick(View view) {
        if (!currentQuestion.isMulti()) {
            checkAnswer("D");
            setOptionsEnabled(false);
        } else {
            cbD.setSelected(!cbD.isSelected());
            optionDIcon.setImageResource(cbD.isSelected() ?
                    R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }


    private void onBackClick(View view) {
        finish();
    }


    /**
     * Types 1 to 5 each load one bank from QueEntity. Any other value leaves the empty list set by
     * the field initializer.
     */
    private void loadQuestions(int type) {
        switch (type) {
            case 1:
                questions = QueEntity.getLiang();
                break;
            case 2:
                questions = QueEntity.getFu();
                break;
            case 3:
                questions = QueEntity.getSuo();
                break;
            case 4:
                questions = QueEntity.getGong();
                break;
            case 5:
                questions = QueEntity.getXie();
                break;

        }

        // The shuffle runs once per activity, so the order stays fixed while the user moves back
        // and forth. Answers are keyed by ID, not position, so they still match after the shuffle.
        Collections.shuffle(questions);
        showCurrentQuestion();
    }

    private void checkAnswer(String answer) {

        // put returns the previous value, so replay is true when the question already had an
        // answer. For example, revisiting question 3 makes showCurrentQuestion call this again,
        // and the score is left unchanged.
        boolean replay = answers.put(currentQuestion.ID, answer) != null;
        // The match here ignores case, but the icon switch below needs AnswerTrue to be exactly
        // "A" to "D". Any other value marks no option as right.
        boolean result = currentQuestion.AnswerTrue.equalsIgnoreCase(answer);
        if (!replay) updateScore(result);
        setOptionsEnabled(false);

        //显示正确/错误图标
        String trueResult = currentQuestion.AnswerTrue;
        // The correct option is marked in every case, whether or not the choice matched it.
        switch (trueResult) {
            case "A":
                optionAIcon.setImageResource(R.mipmap.subject_item_double_right);
                break;
            case "B":
                optionBIcon.setImageResource(R.mipmap.subject_item_double_right);
                break;
            case "C":
                optionCIcon.setImageResource(R.mipmap.subject_item_double_right);
                break;
            case "D":
                optionDIcon.setImageResource(R.mipmap.subject_item_double_right);
                break;
        }
        //如果选择的答案错误，则标为错误
        if (!result) {
            switch (answer) {
                case "A":
                    optionAIcon.setImageResource(R.mipmap.subject_item_double_error);
                    break;
                case "B":
                    optionBIcon.setImageResource(R.mipmap.subject_item_double_error);
                    break;
                case "C":
                    optionCIcon.setImageResource(R.mipmap.subject_item_double_error);
                    break;
                case "D":
                    optionDIcon.setImageResource(R.mipmap.subject_item_double_error);
                    break;
            }
        }
    }

    /**
     * Toggles all four option rows together. A disabled row ignores taps, which is how an answered
     * question stays locked.
     */
    private void setOptionsEnabled(boolean enabled) {
        cbA.setEnabled(enabled);
        cbB.setEnabled(enabled);
        cbC.setEnabled(enabled);
        cbD.setEnabled(enabled);
    }

    @SuppressLint("SetTextI18n")
    private void updateScore(boolean true_answer) {
        if (true_answer) {
            rightCount++;
            update_right.setText(rightCount + "");
        } else {
            wrongCount++;
            update_wrong.setText(wrongCount + "");
        }

    }

    @SuppressLint("SetTextI18n")
    private void showCurrentQuestion() {
        // Index bounds are checked by the callers. The image, icons and selection for the new
        // question are set up before its answer is replayed.
        currentQuestion = questions.get(index);
        Glide.with(context).load(currentQuestion.img).into(img);


        // Icons and selections are reset before any replay, so the right and error icons drawn by
        // checkAnswer below are not overwritten and no marks carry over from the previous
        // question.
        optionAIcon.setImageResource(R.mipmap.subject_item_double_nor);
        optionBIcon.setImageResource(R.mipmap.subject_item_double_nor);
        optionCIcon.setImageResource(R.mipmap.subject_item_double_nor);
        optionDIcon.setImageResource(R.mipmap.subject_item_double_nor);

        cbA.setSelected(false);
        cbB.setSelected(false);
        cbC.setSelected(false);
        cbD.setSelected(false);


        // An answered question is re-graded from its stored letter and locked. An unanswered one
        // is unlocked, which undoes the lock left by the previous question.
        if (answers.containsKey(currentQuestion.ID)) {
            String answer = answers.get(currentQuestion.ID);
            checkAnswer(answer);
            setOptionsEnabled(false);
        } else {
            setOptionsEnabled(true);
        }
        showQuestionText();

        // True/false questions use only A and B with fixed labels and hide C and D. Other
        // questions show all four options and make C and D visible again after a true/false
        // question hid them.
        if (currentQuestion.isJudge()) {
            optionA.setText("A : 正确");
            optionB.setText("B : 错误");
            cbC.setVisibility(View.GONE);
            cbD.setVisibility(View.GONE);
        } else {
            optionA.setText("A : " + currentQuestion.An1);
            optionB.setText("B : " + currentQuestion.An2);
            optionC.setText("C : " + currentQuestion.An3);
            optionD.setText("D : " + currentQuestion.An4);
            cbC.setVisibility(View.VISIBLE);
            cbD.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showQuestionText() {
        // The plain text is replaced at once by the HTML-parsed version, whose img tags are loaded
        // through HtmlImageGetter. The type label always reads as single choice.
        tvQuestion.setText(currentQuestion.Question);
        tvQuestion.setText(Html.fromHtml(currentQuestion.Question, new HtmlImageGetter(), null));
        tx_style.setText("单选题");
    }


    /**
     * Returns an empty LevelListDrawable at once, which draws nothing until Glide delivers the
     * bitmap. The bitmap is then added as level 1 with square bounds of
     * QMUIDisplayHelper.dp2px(context, 100).
     */
    private class HtmlImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            LevelListDrawable levelListDrawable = new LevelListDrawable();
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
            builder.load(source);
            builder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Only a non-null bitmap is added, so a failed or empty load leaves the
                    // drawable with no levels, drawing nothing.
                    if (null != resource) {
                        BitmapDrawable bd = new BitmapDrawable(getResources(), resource);
                        levelListDrawable.addLevel(1, 1, bd);
                        levelListDrawable.setBounds(0, 0, QMUIDisplayHelper.dp2px(context, 100), QMUIDisplayHelper.dp2px(context, 100));

                        levelListDrawable.setLevel(1);
                        tvQuestion.invalidate();
                        // Setting the same text again makes the TextView lay out again with the
                        // drawable's new bounds, which invalidate alone would not do.
                        tvQuestion.setText(tvQuestion.getText());
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });

            return levelListDrawable;

        }
    }

    @OnClick
    public void onViewClick(View view) {
        // Only tvPre and tvNext are bound to this method. Any other id returns without
        // redisplaying.
        switch (view.getId()) {
            case R.id.tvPre:
                if (index == 0) {
                    showTipDialog(topBar, "已经是第一题了");
                    return;
                }
                index--;
                break;
            case R.id.tvNext:
                // The last-question check runs before the ad gate, so a bank of exactly five
                // questions never shows the ad.
                if (index == questions.size() - 1) {
                    showTipDialog(topBar, "已经是最后一题了");
                    return;
                }
                // Leaving the fifth question (index 4) the first time shows an ad instead, and
                // onAdClosed performs the move.
                if (index == 4 && !unlocked) {
                    showAd();
                    return;
                }
                index++;
                break;
            default:
                return;
        }
        showCurrentQuestion();
    }

    /**
     * Set when the ad closes. From then on, the next control moves past index 4 freely for the
     * rest of this activity.
     */
    private boolean unlocked = false;

    /**
     * Completes the move that the gate in onViewClick held back at index 4: it unlocks the gate,
     * steps to index 5 and shows that question.
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        unlocked = true;
        index++;
        showCurrentQuestion();
    }
}
