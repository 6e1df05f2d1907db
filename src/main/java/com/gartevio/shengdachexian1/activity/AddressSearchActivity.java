/*
 * Lets the user type an address, resolves it through ResolveAddressUtil into TencentAddressesSub
 * candidates, shows them in a RecyclerView and returns the chosen address to the caller. initView
 * seeds the field from the intent's current-address extra and searches at once if that text is
 * non-empty. Later searches start from the search button or the keyboard's done or enter key. Each
 * result set is copied into the shared results list, which the adapter wraps directly. Picking a
 * row, or confirming, fills addressProperty and finishes with RESULT_OK, carrying it under
 * Contacts.intentPropertyBean.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.example.common.adapter.BaseRecyclerAdapter;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivitySearchaddressBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dao.TencentAddressesSub;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.ResolveAddressUtil;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchActivity extends BaseMvvmActivity<ActivitySearchaddressBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener{

//  腾讯返回的对象
private final List<TencentAddressesSub> results=new ArrayList<>();
  /**
   * Single instance that is filled on a pick or a confirm and placed in the result intent, so any
   * values it already holds are carried into the next merge.
   */
  private final AddressPropertyBean addressProperty=new AddressPropertyBean();
    /**
     * Created in addLiveDataObserver; every use is null-checked, so while it is null, searches and
     * merges are skipped.
     */
    ResolveAddressUtil addressUtil;
  /**
   * Holds the intent's address first, then the text of the last search that passed the empty
   * check; onItemSelect merges against this value, not the live field text.
   */
  private  String searchAddress;

  private void setListener(){
      viewBinding.title.setOnLeftClickListener(this);
      viewBinding.tvSearch.setOnClickListener(this);
      viewBinding.btnConfirm.setOnClickListener(this);
      // IME actions can arrive with a null event, so the enter-key test checks for null first;
      // returning true consumes the key so it is not handled again.
      viewBinding.edAddress.setOnEditorActionListener((textView, actionId, event) -> {
          if (actionId == EditorInfo.IME_ACTION_DONE ||
                  (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
              startSearch();
              hideSoftWindow();
              return true;
          }
          return false;
      });
  }
  /**
   * The list is refilled in place because the adapter holds this same list object. For example, 3
   * results show rlBg and build a new adapter (selectedIndex back to -1), while 0 results only
   * hide rlBg and leave the old adapter attached.
   */
  private void setUpAddressListData(List<TencentAddressesSub> list){
      results.clear();
      results.addAll(list);
      if(!results.isEmpty()){
          viewBinding.rlBg.setVisibility(View.VISIBLE);
          setUpAdapter();
      }else {
          viewBinding.rlBg.setVisibility(View.GONE);
      }

  }
  //选择地址
   private  void onItemSelect(int pos,TencentAddressesSub mode){
       // transformation maps the picked entry onto addressProperty, then getMargeAddress combines
       // that with searchAddress to set the merged address.
       if(addressUtil!=null) {
           addressProperty.setValue(addressUtil.transformation(mode));
           addressProperty.setMergeAddress(addressUtil.getMargeAddress(searchAddress, addressProperty));
       }
       // Marks the row and rebinds the list before the result is sent and the activity finishes.
       addressAdapter.setSelectIndex(pos);
       Intent intent=getIntent();
       intent.putExtra(Contacts.intentPropertyBean,addressProperty);
       setResult(Activity.RESULT_OK,intent);
       finish();
   }

    @Override
    public void addLiveDataObserver() {
        // Passing null as the third argument is how this screen builds the resolver; searches from
        // initView only run once it is set.
        addressUtil=new ResolveAddressUtil(this,this,null);
    }

    private void startSearch(){
      // Empty input only shows a toast; searchAddress is left unchanged in that case.
      if(TextUtils.isEmpty(viewBinding.edAddress.getText().toString())){
            T.showToast("请输入搜索地址");
              return;
      }
      searchAddress=viewBinding.edAddress.getText().toString();

        if(addressUtil!=null){
            // The resolver calls back with the candidate list, which goes straight to
            // setUpAddressListData for display.
            addressUtil.resolve(viewBinding.edAddress.getText().toString(),result->{
                setUpAddressListData(result);
            });
          }
    }
    @Override
    public @NonNull BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if(getIntent()!=null){
            searchAddress=getIntent().getStringExtra(Contacts.intentCurrentAddress);
        }
        viewBinding.edAddress.setText(searchAddress);
        // Auto-search only when the intent supplied non-empty text; startSearch reads the field
        // again itself.
        if(!TextUtils.isEmpty(viewBinding.edAddress.getText().toString())){
            startSearch();
        }

        setListener();
    }


    @Override
    public void onClick(View v) {
          if(v.getId()==R.id.rl_back){
                handleOnBackPressedCallback();
          }else if(v.getId()==R.id.tv_search){
              // isFastDoubleClick is keyed by view id, so rapid repeat taps on the same button are
              // dropped.
              if (ButtonUtils.isFastDoubleClick(R.id.tv_search)) return;
              startSearch();
          }else if(v.getId()==R.id.btn_confirm){
              if (ButtonUtils.isFastDoubleClick(R.id.btn_confirm)) return;
              if(TextUtils.isEmpty(viewBinding.edAddress.getText().toString())){
                  T.showToast("请输入地址搜索");
                  return;
              }
              // Confirm is refused only when a list has been built and no row is selected; if no
              // search has produced results yet, addressAdapter is null and confirm goes ahead.
              if(addressAdapter!=null && addressAdapter.selectedIndex==-1){
                  T.showToast("请选择一条地址");
                  return;
              }
              // Without a new pick, this merges the typed text into whatever values addressProperty
              // already holds.
              if(addressUtil!=null) {
                  addressProperty.setMergeAddress(addressUtil.getMargeAddress(viewBinding.edAddress.getText().toString(), addressProperty));
              }

              Intent intent=getIntent();
              intent.putExtra(Contacts.intentPropertyBean,addressProperty);
              setResult(Activity.RESULT_OK,intent);
              finish();
          }
    }


    @Override
      public @NonNull
      ActivitySearchaddressBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivitySearchaddressBinding.inflate(inflater);
      }


    /**
     * Stays null until the first non-empty result set; a new instance replaces it on each later
     * non-empty search.
     */
    private AddressAdapter addressAdapter;
    public void setUpAdapter(){
        addressAdapter=new AddressAdapter();
        addressAdapter.setOnItemClickListener((pos,mode)->{
            onItemSelect(pos,(TencentAddressesSub) mode);
        });
        RecyclerViewNoBugLinearLayoutManager layoutManager=new RecyclerViewNoBugLinearLayoutManager(this);
        viewBinding.ryShow.setLayoutManager(layoutManager);
        viewBinding.ryShow.setItemAnimator(new NoAlphaItemAnimator());
        viewBinding.ryShow.setAdapter(addressAdapter);
    }

    /**
     * Binds rows over the activity's results list; selectedIndex of -1 means no row is selected.
     */
    public class AddressAdapter extends BaseRecyclerAdapter{
        private int selectedIndex = -1; // 选中的索引

        public AddressAdapter() {
            super(results);
        }

        @Override
        public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
            bindAddressItem(holder, position, (TencentAddressesSub) item);
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_address_item, parent, false); // 确保使用正确的布局文件
            return new AddressHolder(view);
        }

        public void bindAddressItem(RecyclerView.ViewHolder holder, int position, TencentAddressesSub mode) {
            // Null items or foreign holder types are skipped, leaving that row's views as they
            // were.
            if (mode == null || !(holder instanceof AddressHolder)) {
                return;
            }

            AddressHolder addressHolder = (AddressHolder) holder;
            // Joins the parts with two spaces, e.g. province A, city B, district C gives "A  B
            // C".
            addressHolder.contentText.setText(String.format("%s  %s  %s",
                    mode.getProvince(),
                    mode.getCity(),
                    mode.getDistrict()));

            // 根据选中状态设置图标
            if (selectedIndex == position) {
                addressHolder.checkIcon.setImageResource(R.mipmap.check_select1);
            } else {
                addressHolder.checkIcon.setImageResource(R.mipmap.check_unselect1);
            }
        }

        public void setSelectIndex(int pos) {
            this.selectedIndex = pos;
            // Rebinding every row clears the icon of the previously selected row as well as
            // setting the new one.
            notifyDataSetChanged();
        }
        public class AddressHolder extends Holder {
            public TextView contentText;
            public ImageView checkIcon;

            public AddressHolder(View view) {
                super(view);
                // 初始化视图
                contentText = view.findViewById(R.id.tv_content);
                checkIcon = view.findViewById(R.id.iv1);
            }
        }
    }
}
