/*
 * Holds one advertisement's settings and display bookkeeping as a serializable bean, with plain
 * getters and setters and no logic between them. Every field keeps its Java default (null for
 * strings, 0 for numbers) until a setter runs, and no setter checks its value.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class Ad implements Serializable {
	private static final long serialVersionUID = 5749230486476827777L;

	private String adId; // 广告ID

    private String showPage; // 广告展示页面
    /**
     * Nothing in this class increments the count; callers write the new value through
     * setShowCount.
     */
    private int showCount; // 广告展示次数
    private int control; // 自动控制显示
    /**
     * Kept as a long with no unit fixed here, so code that compares it with a clock must agree on
     * the scale it stores.
     */
    private long lastShowTime; // 最后显示时间

    private int type; // 广告类型
    private String content; // 广告内容
    private String action; // 响应行为

    public String getAction() {
        return action;
    }

    public String getAdId() {
        return adId;
    }

    public String getContent() {
        return content;
    }

    public int getControl() {
        return control;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public int getShowCount() {
        return showCount;
    }

    public String getShowPage() {
        return showPage;
    }

    public int getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setControl(int control) {
        this.control = control;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setShowPage(String showPage) {
        this.showPage = showPage;
    }

    public void setType(int type) {
        this.type = type;
    }

}
