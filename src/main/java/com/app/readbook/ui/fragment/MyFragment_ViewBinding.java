/*
 * Binds and releases MyFragment's @BindView fields for ButterKnife. The constructor looks up each
 * of the 19 views in the inflated layout and casts it into the matching public field, and unbind
 * nulls the same 19 fields. The lookups are optional, so a view missing from the layout leaves its
 * field null instead of throwing.
 */
package com.app.readbook.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.readbook.R;

import butterknife.internal.Utils;

/**
 * Holds the fragment only until unbind sets it to null, and that null is how a repeated unbind is
 * detected.
 */
public class MyFragment_ViewBinding implements Unbinder {
    public MyFragment target;

    /**
     * Each description string names the field in the error raised when a found view is not of the
     * requested class.
     */
    public MyFragment_ViewBinding(MyFragment myFragment, View view) {
        this.target = myFragment;
        myFragment.ivSetting = (ImageView) Utils.findOptionalViewAsType(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        myFragment.rlHead = (RelativeLayout) Utils.findOptionalViewAsType(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        myFragment.tvTitle = (TextView) Utils.findOptionalViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        myFragment.btLoging = (TextView) Utils.findOptionalViewAsType(view, R.id.bt_loging, "field 'btLoging'", TextView.class);
        myFragment.llUser = (LinearLayout) Utils.findOptionalViewAsType(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        myFragment.rlHeads = (RelativeLayout) Utils.findOptionalViewAsType(view, R.id.rl_heads, "field 'rlHeads'", RelativeLayout.class);
        myFragment.tvUsername = (TextView) Utils.findOptionalViewAsType(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
        myFragment.tvUserType = (TextView) Utils.findOptionalViewAsType(view, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        myFragment.rlUser = (RelativeLayout) Utils.findOptionalViewAsType(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
        myFragment.llVip = (LinearLayout) Utils.findOptionalViewAsType(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        myFragment.rlVip = (RelativeLayout) Utils.findOptionalViewAsType(view, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        myFragment.tvBalance = (TextView) Utils.findOptionalViewAsType(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        myFragment.tvRecharge = (TextView) Utils.findOptionalViewAsType(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        myFragment.tvReward = (TextView) Utils.findOptionalViewAsType(view, R.id.tv_reward, "field 'tvReward'", TextView.class);
        myFragment.tvConsumption = (TextView) Utils.findOptionalViewAsType(view, R.id.tv_consumption, "field 'tvConsumption'", TextView.class);
        myFragment.tvRecord = (TextView) Utils.findOptionalViewAsType(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
        myFragment.llNews = (LinearLayout) Utils.findOptionalViewAsType(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
        myFragment.llWriter = (LinearLayout) Utils.findOptionalViewAsType(view, R.id.ll_writer, "field 'llWriter'", LinearLayout.class);
        myFragment.llHistory = (LinearLayout) Utils.findOptionalViewAsType(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MyFragment myFragment = this.target;
        if (myFragment != null) {
            this.target = null;
            myFragment.ivSetting = null;
            myFragment.rlHead = null;
            myFragment.tvTitle = null;
            myFragment.btLoging = null;
            myFragment.llUser = null;
            myFragment.rlHeads = null;
            myFragment.tvUsername = null;
            myFragment.tvUserType = null;
            myFragment.rlUser = null;
            myFragment.llVip = null;
            myFragment.rlVip = null;
            myFragment.tvBalance = null;
            myFragment.tvRecharge = null;
            myFragment.tvReward = null;
            myFragment.tvConsumption = null;
            myFragment.tvRecord = null;
            myFragment.llNews = null;
            myFragment.llWriter = null;
            myFragment.llHistory = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
