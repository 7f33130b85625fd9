/*
 * Fills the signed-in user's profile page and routes its taps. onCreateView binds MyHandler, finds
 * the top-level activity, creates the cancellation presenter and shows or hides the VIP entry
 * according to the switch config. init then fills the avatar, nickname, sign, sex styling and
 * version from AppDataHolder, and onResume refreshes the sign and VIP expiry each time the page
 * returns. Account cancellation goes from the dialog to the presenter, which calls back through
 * CancellationViews. onCancellation, like the exit button, routes to login and clears the login
 * data, the IM session, the cache and the stored sign.
 */
package com.didi.bubble.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.didi.bubble.activity.AgreementTextActivity;
import com.didi.bubble.activity.BB_EditUserActivity;
import com.didi.bubble.activity.BB_MyReleaseActivity;
import com.didi.bubble.activity.BB_SettingActivity;
import com.didi.bubble.activity.PE_FeedBackActivity;
import com.didi.bubble.databinding.BbFragmentMyBinding;
import com.didi.bubble.dialog.CancellationDlg;
import com.didi.bubble.dialog.ComplaintDlg;
import com.didi.bubble.mvp.cancellation.CancellationPresenter;
import com.didi.bubble.mvp.cancellation.CancellationViews;
import com.didi.bubble.utils.SignUtils;
import com.xiaoviq.enwwdv.R;

import app.common.core.im.ImManager;
import app.base.core.util.AppCache;
import app.common.core.utils.AppDataHolder;
import app.common.core.utils.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.didi.bubble.adapter.BB_MessageAdapter;

public class BB_MyFragment extends Fragment implements CancellationViews {
    public BbFragmentMyBinding myBinding;
    public Activity activity;
    public UserVo user;
    public CancellationPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        myBinding = DataBindingUtil.inflate(inflater, R.layout.bb_fragment_my, container, false);
        myBinding.setMyHandler(new MyHandler());
        activity = getActivity();
        // Follows the getParent chain to the top-level activity, which init uses for Glide and for
        // the version name.
        while(activity.getParent()!=null) {
            activity = activity.getParent();
        }
        // The presenter receives this fragment as its CancellationViews, so results come back
        // through onMessageShow and onCancellation.
        presenter = new CancellationPresenter(this);
        // The VIP entry is visible only when the switch config reports hasVipEntrance.
        myBinding.vipEntrance.setVisibility(AppDataHolder.getInstance().getSwitchVo().isHasVipEntrance() ? View.VISIBLE : View.GONE);
        init();
        return myBinding.getRoot();
    }

    private void init(){
        user = AppDataHolder.getInstance().getUserVo();
        myBinding.versionText.setText(BB_SettingActivity.getVersionName(activity));
        // The same head drawable is used while loading, on error and for a null face URL, so the
        // avatar is never blank.
        com.bumptech.glide.Glide.with(activity).
                load(user.getFace())
                .placeholder(R.drawable.head)
                .error(R.drawable.head)
                .fallback(R.drawable.head)
                .circleCrop()
                .into(myBinding.headPhoto);
        myBinding.nick.setText(user.getNick());
        myBinding.sign.setText(SignUtils.getUserSign());
        // Sex 1 selects the boy styling. Any other value, including 0, falls to the girl styling.
        myBinding.sexBg.setBackgroundResource(user.getSex()==1?R.drawable.boy_bg: R.drawable.girl_bg);
        myBinding.sexIcon.setImageResource(user.getSex()==1?R.drawable.sex_boy: R.drawable.sex_girl);
    }

    @Override
    public void onMessageShow(String msg) {
        ToastUtils.show(getContext(),msg);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCancellation() {
        // Routes to login and then resets the stored login response to an empty one, logs out of
        // IM and clears the cache and sign. These are the same steps as exit, followed by a
        // success toast.
        ARouter.getInstance().build("/login_register/login").navigation();
        AppDataHolder.setLoginResponse(new LoginResponse());
        ImManager.getInstance().logout();
        AppCache.clear();
        SignUtils.clear();
        ToastUtils.show(BB_MyFragment.this.getContext(),"注销成功");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed here rather than only in init, so edits made in other screens show when the
        // page returns.
        myBinding.sign.setText(SignUtils.getUserSign());
        // When vip is 0 the text reads 未开通. Any other value formats vipEndTime as yyyy-MM-dd
        // followed by 到期, for example 2030-01-31到期.
        myBinding.vipTime.setText(AppDataHolder.getInstance().getUserVo().getVip() == 0? "未开通"
                :BB_MessageAdapter.longToString(AppDataHolder.getInstance().getUserVo().getVipEndTime(),"yyyy-MM-dd") + "到期");
    }

    public class MyHandler{
        public void onClick(View v) {
            switch (v.getId()) {
                // Logs out without calling the server: it goes to login and drops local login
                // state, the sign, the IM session and the cache.
                case R.id.exit:
                    ARouter.getInstance().build("/login_register/login").navigation();
                    AppDataHolder.setLoginResponse(new LoginResponse());
                    SignUtils.clear();
                    ImManager.getInstance().logout();
                    AppCache.clear();
                    break;
                // Tapping the avatar, nickname, edit button or sign all open the same profile
                // editor.
                case R.id.headPhoto:
                case R.id.nick:
                case R.id.edit:
                case R.id.sign:
                    Intent intent = new Intent(BB_MyFragment.this.getContext(), BB_EditUserActivity.class);
                    startActivity(intent);
                    break;
                case R.id.vipLl:
                    ARouter.getInstance().build("/vip/vip").navigation(BB_MyFragment.this.getContext());
                    break;
                case R.id.agreement:
                    Intent intent1 = new Intent(BB_MyFragment.this.getContext(), AgreementTextActivity.class);
                    intent1.putExtra("title","用户协议");
                    startActivity(intent1);
                    break;
                case R.id.setting:
                    Intent intent2 = new Intent(BB_MyFragment.this.getContext(), BB_SettingActivity.class);
                    startActivity(intent2);
                    break;
                case R.id.privacy:
                    Intent intent3 = new Intent(BB_MyFragment.this.getContext(), AgreementTextActivity.class);
                    intent3.putExtra("title","隐私政策");
                    startActivity(intent3);
                    break;
                case R.id.logout:
                    // Cancellation runs only from the dialog's confirm, and its outcome arrives
                    // through the CancellationViews callbacks.
                    CancellationDlg dlg = new CancellationDlg(BB_MyFragment.this.getContext(), new CancellationDlg.OnClickListener() {
                        @Override
                        public void confirm() {
                            presenter.cancellation();
                        }
                    });
                    dlg.show();
                    break;
                case R.id.feedback:
                    Intent intent4 = new Intent(BB_MyFragment.this.getContext(), PE_FeedBackActivity.class);
                    startActivity(intent4);
                    break;
                case R.id.rl_tousu:
                    // The complaint dialog's title and text are read from the config in the
                    // current login response.
                    ComplaintDlg complaintDlg = new ComplaintDlg(BB_MyFragment.this.getContext(),
                            AppDataHolder.getLoginResponse().getConfigVo().getComplaintTitle(),
                            AppDataHolder.getLoginResponse().getConfigVo().getComplaintContent(), new ComplaintDlg.OnClickListener() {
                        @Override
                        public void copy(String s) {
                        }
                    });
                    complaintDlg.show();
                    break;
                case R.id.myMood:
                    Intent intent5 = new Intent(BB_MyFragment.this.getContext(), BB_MyReleaseActivity.class);
                    // The type extra selects which list BB_MyReleaseActivity shows: 0 for moods
                    // here and 1 for dynamics below.
                    intent5.putExtra("type", 0);
                    startActivity(intent5);
                    break;
                case R.id.myDynamic:
                    Intent intent6 = new Intent(BB_MyFragment.this.getContext(), BB_MyReleaseActivity.class);
                    intent6.putExtra("type", 1);
                    startActivity(intent6);
                    break;
            }
        }
    }
}
