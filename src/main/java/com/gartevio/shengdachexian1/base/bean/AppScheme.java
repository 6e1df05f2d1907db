/*
 * Holds a scheme's tip text, its list of operations and the operation currently selected.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

/**
 * 方案
 */
public class AppScheme {
    private String schemeTips;
    private List<Operation> operations;
    /**
     * Callers set selectOperation as a separate reference; nothing here checks that it is one of
     * the entries in operations.
     */
    private Operation selectOperation;

    public AppScheme() {
    }

    public String getSchemeTips() {
        return schemeTips;
    }

    public void setSchemeTips(String schemeTips) {
        this.schemeTips = schemeTips;
    }

    public List<Operation> getOperations() {
        return operations;
    }

    public void setOperations(List<Operation> operations) {
        this.operations = operations;
    }

    public Operation getSelectOperation() {
        return selectOperation;
    }

    public void setSelectOperation(Operation selectOperation) {
        this.selectOperation = selectOperation;
    }
}
