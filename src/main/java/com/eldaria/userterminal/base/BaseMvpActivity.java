/*
 * Base screen that calls onCreate, getLayoutId, initView and initData in that order, so initData
 * can use views that initView has found. Subclasses assign mPresenter themselves. onDestroy
 * detaches it, so callbacks that arrive late see a null view.
 */
package com.eldaria.userterminal.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldaria.userterminal.R;

import org.angmarch.views.NiceSpinner;

import java.util.List;

/**
 * 界面的基类：设置布局，再依次调用 initView、initData；标题栏为布局里的 back 与 titleName
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because findViewById in initView and initTitle finds nothing before the
        // layout is set.
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void initTitle(String title) {
        ImageView back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        // The back arrow only finishes this screen and sets no result.
        back.setOnClickListener(v -> finish());
        TextView titleName = findViewById(R.id.titleName);
        titleName.setText(title);
    }

    public void initSpinner(NiceSpinner spinner, List<String> list) {
        spinner.attachDataSource(list);
    }

    public void showProgressDialog(String title, String msg) {
        // Each call replaces the field, so hideProgressDialog dismisses only the most recent
        // dialog.
        progressDialog = ProgressDialog.show(this, title, msg);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
