/*
 * LitePal-stored price history of one link. PriceDataGenerator.addTestDataWithPrice fills the two
 * lists in step, one price and one time in milliseconds per index. Other fields are write-only
 * here except id.
 */
package com.dy.bb.pojo;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * The price history of a product link: prices and their times (ms), newest first.
 */
public class HistoryPrice extends LitePalSupport {
    private long id;
    private String title;
    private long time;
    private String url;
    /**
     * Index i here pairs with index i of mListTime, so both lists must be kept the same length.
     */
    private List<Float> mListMoney;
    private List<Long> mListTime;

    public long getId() { return id; }
    public void setTitle(String title) { this.title = title; }
    public void setTime(long time) { this.time = time; }
    public void setUrl(String url) { this.url = url; }
    public List<Float> getmListMoney() { return mListMoney; }
    public void setmListMoney(List<Float> mListMoney) { this.mListMoney = mListMoney; }
    public List<Long> getmListTime() { return mListTime; }
    public void setmListTime(List<Long> mListTime) { this.mListTime = mListTime; }
}
