package com.welmelio.peripage.mvp.model.entity;

/**
 * 说明: 当天 AR 扫描次数 (api/ar/day_scan_count). The AR screen is only told that the answer
 * arrived; it reads none of its values, so none are mapped.
 */
public class ARDailyScanCountEntity {
}
