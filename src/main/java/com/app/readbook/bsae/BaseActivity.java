/*
 * Subclasses supply the layout, the presenter and two hooks, and the base runs them in a fixed
 * order so initViews already sees bound views and a presenter. Teardown mirrors that order: the
 * loading dialog is closed, then the presenter is detached, then the views are unbound. The
 * BaseView callbacks turn messages into short toasts and loading into a single dialog that is
 * built lazily.
 */
package com.app.readbook.bsae;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.readbook.ui.views.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.BasePresenter;
import unnamed.BaseView;

/**
 * Base of the MVP screens: inflates getLayoutId(), binds the views, creates the presenter, then
 * calls setStatusBar() and initViews().
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    public P presenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // May be null, as ChapterMenuListActivity returns; onDestroy checks for that before
        // detaching.
        presenter = createPresenter();
        setStatusBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initViews();

    public abstract void setStatusBar();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing when the dialog was never built or is already hidden, so onDestroy can call
        // it every time.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }
}
