/*
 * Base screen piece that inflates the subclass layout, binds ButterKnife fields to that root view
 * and calls initViews before handing the view back. The first time a view is created it calls
 * onFirstShow, and a flag stops later view recreations on the same instance from calling it again.
 * It also shows a loading tip and cancels its dialogs on destroy.
 */
package com.lorrabex.bridge.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {
        /**
         * 加载中
         */
        private QMUITipDialog loadingDialog;

        /**
         * 加载进度
         */
        private QMUITipDialog progressDialog;

        /** 首次显示时是否仍需调用 onFirstShow */
        private boolean initPending = true;

        @Override
        protected View onCreateView() {
            // Inflated with no parent, so the returned root is not attached here.
            View rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
            // Called after binding so the bound view fields are already set.
            initViews();
            return rootView;
        }

        @Override
        protected void onViewCreated(View root) {
            super.onViewCreated(root);
            if (initPending) {
                onFirstShow();
                // Cleared only after the hook runs; when the view is rebuilt on this instance the
                // check is false and onFirstShow is skipped.
                initPending = false;
            }
        }

        /**
         * 首次展示时可以做的事情，每个fragment针对单个实例生命周期内只会调用一次
         */
        protected void onFirstShow() {}

        /**
         * fragment 布局Id
         */
        protected abstract int getLayoutId();

        protected abstract void initViews();

        /**
         * 显示进度（加载、提交 通用）
         */
        public void showLoading(String message) {
            // Closes the previous loading tip before building a new one, so calling this twice
            // shows a single dialog with the newer message.
            dismissLoading();
            loadingDialog = null;
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            builder.setTipWord(message);
            loadingDialog = builder.create();
            loadingDialog.show();
        }

        /** 关闭进度框 */
        public void dismissLoading() {
            // The field is kept after dismiss; the next showLoading or onDestroy replaces or
            // clears it.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        /** 销毁 */
        @Override
        public void onDestroy() {
            super.onDestroy();
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog = null;
            }
            if (loadingDialog != null) {
                loadingDialog.cancel();
                loadingDialog = null;
            }
        }


}
