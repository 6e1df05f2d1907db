/*
 * Edits a customer memo: the text, any of six fixed tags and an optional reminder time, which are
 * then posted to the addMark endpoint. When launched with a "memo" extra that has a uuid,
 * initIntent prefills the editor, ticks the matching tags and unticks a reminder that has already
 * passed. Tag taps flip each Tag's check flag, after which saveTags rebuilds selectTags and
 * setTagText redraws the #tag# label. submitRemark joins selectTags with ";". On success it posts
 * a RefreshEvent, plus a MemoEvent built from the response for a new or first memo, and closes.
 * The activity handles the clicks of the title bar, save button, time label and date dialog.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.Memo;
import com.gartevio.shengdachexian1.base.bean.RemarkObject;
import com.gartevio.shengdachexian1.base.bean.RemarkResult;
import com.gartevio.shengdachexian1.base.bean.Tag;
import com.gartevio.shengdachexian1.base.response.MarkResponse;
import com.gartevio.shengdachexian1.dialog.DateDialog;
import com.gartevio.shengdachexian1.event.MemoEvent;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 添加备注页面
 */

public class AddRemarkActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = AddRemarkActivity.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    private TitleBar addRemarkTitle;
    private GridView gvTag;
    private MyEditText etAdd;
    private Button btnSave;
    private CheckBox cbWarn;
    private TextView tvWarnTime,tvTag;
    private TextView tvTextLength;

    private DateDialog dialogYMDHM;
    /**
     * Reminder time from the date dialog or from the memo; isBelowCurrentDate parses it with
     * DateUtils.ymdhmsToDate.
     */
    private String warnTime;
    /**
     * Memo from the caller; when it is null, submitRemark sends customerId and markId as empty
     * strings.
     */
    private Memo memo;
    /**
     * The six fixed tags in display order; their check flags decide the selection.
     */
    private List<Tag> tags;
    /**
     * Checked subset of tags, cleared and refilled by saveTags after every change.
     */
    private final List<Tag> selectTags = new ArrayList<>();
    private TagAdapter tagAdapter;

    @Override
    protected void initViews() {
        addRemarkTitle = findViewById(R.id.addRemark_title);
        if (addRemarkTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.addRemark_title));
        }

        btnSave = findViewById(R.id.btn_save);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.btn_save));
        }

        cbWarn = findViewById(R.id.cb_warn);
        if (cbWarn == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.cb_warn));
        }

        etAdd = findViewById(R.id.et_add);
        if (etAdd == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.et_add));
        }

        gvTag = findViewById(R.id.gv_tag);
        if (gvTag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.gv_tag));
        }

        tvTag = findViewById(R.id.tv_tag);
        if (tvTag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.tv_tag));
        }

        tvTextLength = findViewById(R.id.tv_textLength);
        if (tvTextLength == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.tv_textLength));
        }

        tvWarnTime = findViewById(R.id.tv_warnTime);
        if (tvWarnTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.tv_warnTime));
        }
    }

    @Override
    protected void init() {
        // onClick tells these actions apart by the ids rl_back and tv_next.
        addRemarkTitle.setOnLeftClickListener(this);
        addRemarkTitle.setOnRightTextClickListener(this);
        btnSave.setOnClickListener(this);
        tvWarnTime.setOnClickListener(this);

        etAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A 35-character text, for example, shows "35/200".
                tvTextLength.setText(editable.toString().length()+"/200");
            }
        });

        // initTags must run before initIntent, because setTagsForString marks entries of tags and
        // notifies tagAdapter.
        initTags();
        initIntent();
    }

    private void initIntent() {
        if (getIntent() != null) {
            memo = getIntent().getParcelableExtra("memo");
        }
        // Prefills only an existing memo, one with a non-empty uuid; a memo without one is still
        // kept so submitRemark can send its customerId.
        if (memo != null && !TextUtils.isEmpty(memo.getUuid())) {
            etAdd.setText(TextUtils.isEmpty(memo.getMark()) ? "": memo.getMark());
            etAdd.setSelection(etAdd.getText().length());
            // Any non-zero isRemind ticks the box.
            cbWarn.setChecked(memo.getIsRemind() != 0);
            if (!TextUtils.isEmpty(memo.getRemindDate())) {
                warnTime = memo.getRemindDate();
                tvWarnTime.setText(DateUtils.strTostrYMDH(warnTime));
            }
            // 提醒时间已过时取消提醒勾选
            if (memo.getIsRemind() == 1 && !TextUtils.isEmpty(memo.getRemindDate())) {
                // Relies on warnTime, which was set just above from the same remindDate.
                if (isBelowCurrentDate()) {
                    cbWarn.setChecked(false);
                }
            }
            setTagsForString(memo.getMarkTag());
        }
    }

    private void initTags() {
        tags = new ArrayList<>();
        // These texts are also the values stored in markTag, so setTagsForString can match only
        // strings equal to them.
        tags.add(new Tag("快到期", false));
        tags.add(new Tag("有意向", false));
        tags.add(new Tag("过户车", false));
        tags.add(new Tag("特种车", false));
        tags.add(new Tag("公司车", false));
        tags.add(new Tag("新车", false));
        tagAdapter = new TagAdapter();
        gvTag.setAdapter(tagAdapter);
        gvTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Flips the tapped tag, then redraws the grid, rebuilds selectTags and refreshes
                // the label, in that order because setTagText reads selectTags.
                tags.get(position).setCheck(!tags.get(position).isCheck());
                if(tagAdapter != null){
                    tagAdapter.notifyDataSetChanged();
                }
                saveTags();
                setTagText();
            }
        });
    }

    private void setTagsForString(String tagString) {
        if(TextUtils.isEmpty(tagString)) return;
        // For example "新车;有意向" checks both tags; unknown names are ignored and repeated names
        // change nothing further.
        String[] split = tagString.split(";");
        for (String t : split){
            for (Tag tag : tags) {
                if(t.equals(tag.getText())){
                    tag.setCheck(true);
                }
            }
        }
        if(tagAdapter != null){
            tagAdapter.notifyDataSetChanged();
        }
        saveTags();
        setTagText();
    }

    private void saveTags() {
        // selectTags follows the order of tags, not the order of tapping.
        selectTags.clear();
        for (Tag tag : tags) {
            if (tag.isCheck()) {
                selectTags.add(tag);
            }
        }
    }

    /**
     * 设置标签文字
     */
    private void setTagText(){
        if(selectTags.size()>0){
            tvTag.setVisibility(View.VISIBLE);
            // Each tag becomes "#text# " and trim drops the final space, so checking 公司车 and 新车
            // shows "#公司车# #新车#".
            StringBuffer sb = new StringBuffer();
            for (Tag tag: selectTags) {
                sb.append("#");
                sb.append(tag.getText());
                sb.append("# ");
            }
            tvTag.setText(sb.toString().trim());
        }else {
            tvTag.setVisibility(View.GONE);
        }
    }

    private String getTagString() {
        // With no selection, markTag is sent as "".
        if (selectTags.size() <= 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (Tag tag : selectTags) {
            sb.append(tag.getText());
            sb.append(";");
        }
        // Cuts off the trailing separator, so "快到期;新车;" becomes "快到期;新车".
        int lastIndexOf = sb.toString().lastIndexOf(";");
        return sb.toString().substring(0,lastIndexOf);
    }

    class TagAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return tags == null ? 0 : tags.size();
        }

        @Override
        public Object getItem(int position) {
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call without using convertView, and its background
            // and text colour follow the tag's check flag.
            View view = LayoutInflater.from(AddRemarkActivity.this).inflate(R.layout.layout_tag, null);
            TextView tvItem = view.findViewById(R.id.tv_item);
            Tag tag = tags.get(position);
            if (tag != null) {
                tvItem.setText(tags.get(position).getText());
                if (tag.isCheck()) {
                    tvItem.setBackgroundResource(R.drawable.jianbian_cor59bg);
                    tvItem.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
                } else {
                    tvItem.setBackgroundResource(R.drawable.so_f4f4f4_cor59bg);
                    tvItem.setTextColor(UIUtils.getColor(R.color.c_888888));
                }
            }
            return view;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                // 标题栏左侧返回按钮
                hideSoftWindow();
                finish();
                break;
            case R.id.tv_next:
                // 标题栏右侧删除按钮
                DialogTool.createTwoButErrorStyleTwo(AddRemarkActivity.this, 11,
                        "删除备忘记录", false, "是否确认删除该条备忘记录，一旦删除无法找回", 17, R.color.c_333333,
                        "确认删除",
                        "取消", v -> ((Dialog) v.getTag()).dismiss(),
                        v -> ((Dialog) v.getTag()).dismiss());
                break;
            case R.id.btn_save:
                // Checks run in order: non-empty text, then, only when the reminder is ticked, a
                // chosen time, then a time later than now; any failure returns before
                // submitRemark.
                if (TextUtils.isEmpty(etAdd.getText().toString().trim())) {
                    com.example.common.utils.T.showToast("请输入备注信息");
                    return;
                } else {
                    if (cbWarn.isChecked()) {
                        // Tests the label rather than warnTime; btn_ok and initIntent always set
                        // the two together.
                        if (TextUtils.isEmpty(tvWarnTime.getText().toString().trim())) {
                            com.example.common.utils.T.showToast("请选择提醒时间");
                            return;
                        } else {
                            if (isBelowCurrentDate()) {
                                DialogTool.createOneBtnErrorStyleTwo(AddRemarkActivity.this, 10, "提示",
                                        "选择的时间小于当前时间，提醒功能无效，请知晓。", 17,
                                        R.color.c_333333, "重新设置", v -> ((Dialog) v.getTag()).dismiss());
                                return;
                            }
                        }
                    }
                }
                submitRemark();
                break;
            case R.id.tv_warnTime:
                newDialogYMDHM();
                dialogYMDHM.show();
                break;
            // btn_ok belongs to the date dialog, which gets this activity as its wheel click
            // listener in newDialogYMDHM; picking a time also ticks the reminder box.
            case R.id.btn_ok:
                warnTime = dialogYMDHM.getTime();
                tvWarnTime.setText(DateUtils.strTostrYMDH(warnTime));
                cbWarn.setChecked(true);
                dialogYMDHM.dismiss();
                break;
        }
    }

    private void submitRemark() {
        // Both network callbacks hide this wait dialog.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("customerId", memo == null ? "" : memo.getCustomerId());
        params.put("mark", etAdd.getText().toString().trim());
        params.put("markId", memo == null ? "" : memo.getUuid());
        params.put("markTag",getTagString());
        params.put("isRemind", cbWarn.isChecked() ? 1 : 0);
        // remindDate is sent only while the box is ticked, otherwise as an empty string, matching
        // isRemind 1 or 0.
        params.put("remindDate", cbWarn.isChecked() ? warnTime : "");

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.addMark, new NetResponse<MarkResponse>() {
            @Override
            public void onSuccessResponse(MarkResponse response) {
                hideWaitDialog();
                if (response == null) {
                    com.example.common.utils.T.showToast(R.string.unknown_error);
                } else {
                    if (response.isSuccess()) {
                        hideSoftWindow();
                        // Posts RefreshEvent("CAR") on EVENT_SAVECUSTOMERSUCCESS for every
                        // successful save.
                        LiveEventBus.get().with(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class).post(new RefreshEvent("CAR"));
                        // A missing, uuid-less or first memo is broadcast as a new Memo built from
                        // the fields the server returned; an edited existing memo triggers only
                        // the refresh event.
                        if (memo == null || TextUtils.isEmpty(memo.getUuid()) || memo.isFirst()) {
                            Memo temp = new Memo();
                            temp.setRemindDate(response.getRemindDate());
                            temp.setIsRemind(response.getIsRemind());
                            temp.setInDate(response.getInDate());
                            temp.setMark(response.getMark());
                            temp.setUuid(response.getUuid());
                            temp.setMarkTag(response.getMarkTag());
                            LiveEventBus.get().with(Contacts.EVENT_MEMO, MemoEvent.class).post(new MemoEvent(temp));
                        }
                        finish();
                    } else {
                        T.showToast(response.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);
    }

    private List<RemarkObject> getRemarkList(Map<String, List<RemarkResult>> map) {
        // Each key becomes one RemarkObject holding that key as its date and the key's list; the
        // output follows the map's key-set order.
        Set<String> keys = map.keySet();
        List<RemarkObject> remarkObjects = new ArrayList<>();
        for (String key : keys) {
            RemarkObject remarkObject = new RemarkObject();
            remarkObject.setDate(key);
            remarkObject.setList(map.get(key));
            remarkObjects.add(remarkObject);
        }
        return remarkObjects;
    }

    private void newDialogYMDHM() {
        // The dialog is built once, seeded with warnTime if one is set at that moment, and reused
        // on later taps.
        if (dialogYMDHM == null) {
            if (TextUtils.isEmpty(warnTime)) {
                dialogYMDHM = new DateDialog(this);
            } else {
                dialogYMDHM = new DateDialog(this, warnTime);
            }
            dialogYMDHM.setWheelOnclickListener(this);
        }
    }

    /**
     * Makes the same comparison as the no-argument overload, but against the time currently chosen
     * in the given dialog.
     */
    private boolean isBelowCurrentDate(DateDialog dialogYMDHM) {
        Date date = new Date();
        Date warnDate = DateUtils.ymdhmsToDate(dialogYMDHM.getTime());
        return warnDate.getTime() <= date.getTime();
    }

    private boolean isBelowCurrentDate() {
        Date date = new Date();
        Date warnDate = DateUtils.ymdhmsToDate(warnTime);
        // Compares epoch milliseconds, so a reminder equal to now already counts as past.
        return warnDate.getTime() <= date.getTime();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addremark;
    }
}
