/*
 * Lets the user pick a vehicle use type from two fixed groups and returns the pick to the caller.
 * init reads any earlier choice from the "msg" extra and builds fourteen CarUseTypeItem entries,
 * split into a non-operating group and an operating group. It hands both groups, with the earlier
 * choice, to CarUseTypeAdapter. The useType field holds the current choice, getStringValue updates
 * it and the adapter together, and the confirm button sends it back under "selectvalue" with
 * RESULT_OK.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.CarUseTypeAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.CarUseType;
import com.gartevio.shengdachexian1.base.bean.CarUseTypeItem;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 车辆使用性质
 */
public class CarUseTypeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Shows both groups and is bound to the adapter in init.
     */
    private ListView lvShowCarUseType;

    private TitleBar titleUseType;

    private CarUseTypeAdapter adapter;
    private Button btnConfirm;
    /**
     * Current selection, which is the value handed back when the user confirms.
     */
    private String useType;


    @Override
    protected void initViews() {
        lvShowCarUseType = findViewById(R.id.lv_showCarUseType);
        if (lvShowCarUseType == null) {
            throw missingView(R.id.lv_showCarUseType);
        }
        titleUseType = findViewById(R.id.title_useType);
        if (titleUseType == null) {
            throw missingView(R.id.title_useType);
        }
        btnConfirm = findViewById(R.id.btnConfirm);
        if (btnConfirm == null) {
            throw missingView(R.id.btnConfirm);
        }
    }

    // Builds the error for a view that the layout does not contain
    private NullPointerException missingView(int id) {
        return new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    /**
     *  @desc: 车辆使用性质
     **/
    @Override
    protected void init() {
        // Passing the caller's earlier choice to the adapter lets the list start with it;
        // StringUtils.trimNull normalises the raw extra first.
        if (getIntent() != null)
            useType = StringUtils.trimNull(getIntent().getStringExtra("msg")) ;

        // Each group holds seven items of three strings; the last two items in each group carry an
        // empty third string.
        List<CarUseTypeItem> carTypes = new ArrayList<>();
        //自用性质
        carTypes.add(new CarUseTypeItem("家庭自用汽车", "行驶证使用性质为非营运，车主为个人。", "家庭或个人所有，且用途为非营业性的客车"));
        carTypes.add(new CarUseTypeItem("非营业企业客车", "行驶证使用性质为非营运，车主为企业。", "企业内部从事公务或在生产经营活动中不以直接或间接方式收取运费或租金的客车"));
        carTypes.add(new CarUseTypeItem("非营业机关、事业团体客车", "行驶证使用性质为非营运，车主为事业单位，党政机关等。",
                "事业单位、社会团体、使领馆等机构从事公务或在生产经营活动中不以直接或间接方式收取运费或租金的客车"));
        carTypes.add(new CarUseTypeItem("非营业货车", "行驶证使用性质为非营运，车主为个人，企事业单位或党政机关等。",
                "党政机关、企事业单位、社会团体自用或仅用于个人及家庭生活，不以直接或间接方式收取运费或租金的货车（包括客货两用车）。\n" +
                        "货车是指载货机动车、厢式货车、半挂牵引车、自卸车、电瓶运输车、装有起重机械但以载重为主的起重运输车。"));
        carTypes.add(new CarUseTypeItem("非营业挂车", "行驶证使用性质为非营运，车主为个人，企事业单位或党政机关等。", "挂车是指就其设计和技术特征需机动车牵引才能正常使用的一种无动力的道路机动车。"));
        carTypes.add(new CarUseTypeItem("其他非营业车辆", "行驶证使用性质为非营运的其他车辆", ""));
        carTypes.add(new CarUseTypeItem("不区分营业非营业", "摩托车等车型可选择该使用性质", ""));

        //营业性质
        List<CarUseTypeItem> outOfUseTypes = new ArrayList<>();
        outOfUseTypes.add(new CarUseTypeItem("出租租赁", "行驶证使用性质为营运，车主为个人或企业。",
                "出租：以行驶里程和时间计费，将乘客运载至其指定地点的机动车\n" + "租赁：专门租赁给其他单位或者个人使用，以租用时间或者租用里程计费的机动车"));
        outOfUseTypes.add(new CarUseTypeItem("公路客运", "行驶证使用性质为营运，车主为个人或企业。", "专门从事公路旅客运输的机动车"));
        outOfUseTypes.add(new CarUseTypeItem("旅游客运", "行驶证使用性质为营运，车主为个人或企业。", "专门运载游客的机动车"));
        outOfUseTypes.add(new CarUseTypeItem("营业货车", "行驶证使用性质为营运，车主为个人或企业。",
                "用于货物运输或租赁，并以直接或间接方式收取运费或租金的货车（包括客货两用车）。\n" +
                        "货车是指载货机动车、厢式货车、半挂牵引车、自卸车、电瓶运输车、装有起重机械但以载重为主的起重运输车。"));
        outOfUseTypes.add(new CarUseTypeItem("营业挂车", "行驶证使用性质为营运，车主为个人或企业。", "挂车是指设计和技术特征需机动车牵引才能正常使用的一种无动力的道路机动车。"));
        outOfUseTypes.add(new CarUseTypeItem("其他营业车辆", "行驶证使用性质的营运的其他车辆", ""));
        outOfUseTypes.add(new CarUseTypeItem("预约出租客运", "网络预约出租汽车，专车简称网约车", ""));


        // The adapter receives the groups in this order, so the non-operating group comes first.
        List<CarUseType> carUseTypes = new ArrayList<>();

        carUseTypes.add(new CarUseType("家庭自用汽车与非营业用车", carTypes));
        carUseTypes.add(new CarUseType("营业用车", outOfUseTypes));

        adapter = new CarUseTypeAdapter(this, carUseTypes, useType);
        lvShowCarUseType.setAdapter(adapter);
        titleUseType.setOnLeftClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * Public so that code holding this activity can report a new pick; keeping useType and the
     * adapter in step means confirm returns what the list shows. It needs init to have run, since
     * adapter is assigned there.
     */
    public void getStringValue(String msg) {
        useType = msg ;
        adapter.setList(msg);
    }

    @Override
    public String getTAG() {
        // No tag is supplied.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usetype;
    }


    @Override
    public void onClick(View view) {
        // The title bar's left click arrives here too; only rl_back and btnConfirm are handled,
        // and clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btnConfirm :
                // The result carries useType as it stands at confirm time, so if nothing new was
                // picked it holds whatever init read from "msg".
                Intent intent = new Intent();
                intent.putExtra("selectvalue", useType);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
