package com.dy.bb.pojo.barcode;

import java.io.Serializable;

/**
 * Answer of the barcode lookup: the product found for a barcode.
 */
public class BarCodeBean implements Serializable {
    private Body showapi_res_body;

    public Body getShowapi_res_body() { return showapi_res_body; }

    /** The product found; ret_code "-1" means none (remark says why). */
    public static class Body implements Serializable {
        private String ret_code;
        private String remark;
        private String goodsName;
        private String spec;
        private String ycg;
        private String manuAddress;
        private String price;

        public String getRet_code() { return ret_code; }
        public String getRemark() { return remark; }
        public String getGoodsName() { return goodsName; }
        public String getSpec() { return spec; }
        public String getYcg() { return ycg; }
        public String getManuAddress() { return manuAddress; }
        public String getPrice() { return price; }
    }
}
