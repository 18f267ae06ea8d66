/*
 * Request bean carrying the series number to query.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * 机型查询参数 (api/basic/machine): the printer series to list.
 */
public class MachineEntity {

    private int series;

    public int getSeries() {
        return series;
    }

    public void setSeries(int series) {
        this.series = series;
    }
}
