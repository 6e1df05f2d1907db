/*
 * Lists the promotional activities offered for the user's saved city and opens the target of the
 * one tapped. init fetches the list from Contacts.privilege and installs an EXadapter over it only
 * when the list is non-empty. Each row shows an image scaled to a 712:238 box, a title and an
 * optional subtitle. A tap reads that row's bean: link mode 1 opens its URL after filling in the
 * token and city placeholders, and link mode 2 treats the URL as a key naming one of three
 * screens.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PrivilegeActivityBean;
import com.gartevio.shengdachexian1.base.response.PrivilegeActivityListResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExcellentActivitiesActivity extends BaseActivity {
    private final String TAG=ExcellentActivitiesActivity.class.getSimpleName();
    private TitleBar titleExcellent;
    private ListView lvExcellent;
    private EXadapter eXadapter;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        // missingId is moved forward before each lookup, so the exception names the first missing
        // view.
        int missingId = R.id.lv_excellent;
        lvExcellent = findViewById(R.id.lv_excellent);
        if (lvExcellent != null) {
            missingId = R.id.title_excellent;
            titleExcellent = findViewById(R.id.title_excellent);
            if (titleExcellent != null) {
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    @Override
    protected void init() {
        queryList();
        myEvent();
    }

    /**
     * 请求优秀活动列表
     */
    private void queryList() {
        // The wait dialog is shown before the request, and both callbacks hide it first.
        showWaitDialog();
        Map<String, Object> datas = new HashMap<>();
        datas.put("city", SpUtils.getInstance().getCity());
        RequestCheckRsaUtil.getInstance().requestIntercept(
                ExcellentActivitiesActivity.this,
                Contacts.privilege,
                new NetResponse<PrivilegeActivityListResponse>() {
                    @Override
                    public void onSuccessResponse(PrivilegeActivityListResponse response) {
                        hideWaitDialog();
                        if (response == null) {
                            T.showToast(R.string.unknown_error);
                            return;
                        }
                        if (response.isSuccess()) {
                            // An empty or missing list leaves the ListView without an adapter, so
                            // no rows appear and none can be tapped.
                            if (response.getPrivilegeActivitys()!=null&&response.getPrivilegeActivitys().size()>0){
                                eXadapter = new EXadapter(response.getPrivilegeActivitys());
                                lvExcellent.setAdapter(eXadapter);
                            }
                        }else {
                            // A failure reported by the server shows the reply's desc text.
                            T.showToast(response.getDesc());
                        }

                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        hideWaitDialog();
                        T.showToast(msg);
                    }

                },
                datas, TAG);
    }

    private void myEvent() {
        titleExcellent.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        lvExcellent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // eXadapter is set by the time this runs, because rows, and therefore clicks,
                // exist only after the adapter is installed.
                PrivilegeActivityBean privilegeActivityBean= (PrivilegeActivityBean) eXadapter.getItem(i);
                if (privilegeActivityBean.getLinkMode()==1){
                    // formateUrl fills in the placeholders before the page opens under the bean's
                    // title.
                    IntentUtil.showIntent(ExcellentActivitiesActivity.this,formateUrl(privilegeActivityBean.getUrl()),privilegeActivityBean.getTitle(),false);
                }else if (privilegeActivityBean.getLinkMode()==2){
                    // Mode 2 matches the URL against three fixed keys; an unknown key, or any link
                    // mode other than 1 or 2, does nothing.
                    if (privilegeActivityBean.getUrl().equals("cooperativeOrganization")){
                        IntentUtil.showIntent(ExcellentActivitiesActivity.this, BxCompanyIntroductionActivity.class);
                    }else  if (privilegeActivityBean.getUrl().equals("aboutUs")){
                        IntentUtil.showIntent(ExcellentActivitiesActivity.this, AboutCheXianActivity.class);
                    }else  if (privilegeActivityBean.getUrl().equals("inviteAgent")){
                        IntentUtil.jumpInvateAgent(ExcellentActivitiesActivity.this,InvitationActivity.class);
                    }
                }
            }
        });
    }

    /**
     * 处理url，替换其中的token和city占位符
     */
    private String formateUrl(String url){
       // Every occurrence of {token} and {city} is replaced with the saved values; for example, a
       // URL ending in ?t={token}&c={city} gets both filled in. Text without placeholders is
       // returned unchanged.
       return url.replace("{token}", SpUtils.getInstance().getToken())
                .replace("{city}",SpUtils.getInstance().getCity());

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_excellentactivities;
    }
    /**
     * Adapter over the list from the server; the list is fixed at construction.
     */
    public class EXadapter extends BaseAdapter {
        private final List<PrivilegeActivityBean> privilegeActivitys;

        public EXadapter(List<PrivilegeActivityBean> privilegeActivitys) {
            this.privilegeActivitys = privilegeActivitys;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows instead of failing.
            return privilegeActivitys == null ? 0 : privilegeActivitys.size();
        }

        @Override
        public Object getItem(int i) {
            return privilegeActivitys.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; the click handler works from the position, not the id.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MyHolder myHolder;
            // A holder is created only when a view is first inflated; recycled views reuse the
            // holder stored in their tag.
            if (view == null) {
                view = LayoutInflater.from(ExcellentActivitiesActivity.this).inflate(R.layout.layout_excellent_item, null);
                myHolder = new MyHolder(view);
                // The resize listener is attached only to newly inflated views, so each ImageView
                // gets exactly one listener however often it is recycled.
                setImageViewLayout(myHolder);
                view.setTag(myHolder);
            } else {
                myHolder = (MyHolder) view.getTag();
            }
            PrivilegeActivityBean privilegeActivityBean=privilegeActivitys.get(i);
            if (privilegeActivityBean!=null){
                // The image is loaded from the bean's imgName through CityAndLogoUtils.
                CityAndLogoUtils.setImageForUrl(ExcellentActivitiesActivity.this,myHolder.iv_bg,privilegeActivityBean.getImgName());
                myHolder.tv_title.setText(TextUtils.isEmpty(privilegeActivityBean.getTitle())?"":privilegeActivityBean.getTitle());
                // An empty subtitle hides the second line entirely instead of leaving a blank gap.
                myHolder.tv_content.setVisibility(TextUtils.isEmpty(privilegeActivityBean.getSubtitle())?View.GONE:View.VISIBLE);
                myHolder.tv_content.setText(!TextUtils.isEmpty(privilegeActivityBean.getSubtitle())?privilegeActivityBean.getSubtitle():"");
            }
            return view;
        }
        /**
         * 按宽度以712:238的比例设置图片的高度
         *
         * @param myHolder 包含ImageView的holder
         */
        private void setImageViewLayout(final MyHolder myHolder) {
            // The width is unknown until layout, so the height is set from a global layout
            // listener. The listener stays registered and recomputes the height on each later
            // layout pass.
            myHolder.iv_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = myHolder.iv_bg.getWidth();
                    ViewGroup.LayoutParams params = myHolder.iv_bg.getLayoutParams();
                    // Integer division truncates: a width of 1080 gives 1080*238/712 = 257040/712
                    // = 361.
                    params.height = width * 238 / 712;
                    myHolder.iv_bg.setLayoutParams(params);
                }
            });
        }

         /**
          * Holds the three row views, looked up once per inflated layout.
          */
         class MyHolder{
            ImageView iv_bg;
            TextView tv_title;
            TextView tv_content;
            public MyHolder(View view){
                iv_bg=view.findViewById(R.id.iv_bg);
                tv_title=view.findViewById(R.id.tv_title);
                tv_content=view.findViewById(R.id.tv_content);
            }

        }
    }
}
