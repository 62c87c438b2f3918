package com.garnorio.ccpay.app.community;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.community.subject.SubjectSearchFragment;
import com.garnorio.pay.sdk.lion.R;

/**
 * 板块内搜索主题
 */
public class CommunitySubjectSearchActivity extends BaseTitleFragmentActivity implements View.OnClickListener {

    private EditText inputView;
    private SubjectSearchFragment searchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_community_search;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        setTitle(R.string.lion_text_search);
        inputView = (EditText) findViewById(R.id.lion_layout_search_input);
        findViewById(R.id.lion_layout_search_btn).setOnClickListener(this);
        findViewById(R.id.lion_layout_search_del).setOnClickListener(this);
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        searchFragment = new SubjectSearchFragment();
        searchFragment.setSubjectId(getIntent().getStringExtra("section_id"));
        mFragmentManager.beginTransaction().add(R.id.lion_layout_framelayout, searchFragment).commit();
        searchFragment.setActivity(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lion_layout_search_del) {
            inputView.setText("");
        }
        searchFragment.onSearchChanged(inputView.getText().toString().trim(), false);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        inputView = null;
        searchFragment = null;
    }
}
