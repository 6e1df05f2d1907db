/*
 * Keeps the plate details typed on the quote page in one lazily created, process-wide object, so
 * other screens can read them back. The object holds them until clearInputLicense resets every
 * field. getInstance uses double-checked locking: the unlocked first check skips synchronization
 * once the object exists, and the second check inside the lock stops two threads from both
 * constructing one. Setters store values as given, with no checks; isNew is not limited to its
 * three documented codes.
 */
package com.example.common.single;

import com.example.common.bean.CarKindCodeBean;

import java.util.List;

/**
 * 报价页输入的车牌信息（车牌号、号牌种类、新车状态），在本次登录期间保留，退出登录时清空
 */
public class SaveInputLicense {

    /**
     * volatile so a thread that sees a non-null reference in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile SaveInputLicense instance;

    private String license;
    private CarKindCodeBean carKindCodeBeanInput;
    /**
     * 0 未选新车；1 新车未上牌；2 新车已上牌
     */
    private int isNew;
    private List<CarKindCodeBean> carKindCodes;

    private SaveInputLicense() {
    }

    public static SaveInputLicense getInstance() {
        if (instance == null) {
            synchronized (SaveInputLicense.class) {
                if (instance == null) {
                    instance = new SaveInputLicense();
                }
            }
        }
        return instance;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public CarKindCodeBean getCarKindCodeBeanInput() {
        return carKindCodeBeanInput;
    }

    public void setCarKindCodeBeanInput(CarKindCodeBean carKindCodeBeanInput) {
        this.carKindCodeBeanInput = carKindCodeBeanInput;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    /**
     * 号牌种类列表（默认种类加后台返回的种类）
     */
    public void setCarKindCodes(List<CarKindCodeBean> carKindCodes) {
        this.carKindCodes = carKindCodes;
    }

    /**
     * 清空保存的输入
     */
    public void clearInputLicense() {
        license = null;
        carKindCodeBeanInput = null;
        // Zero equals the field's default, so a cleared instance reads exactly like a freshly
        // created one.
        isNew = 0;
        carKindCodes = null;
    }
}
