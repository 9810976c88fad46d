/*
 * Holds the two query answers. Each leads through result_list to the map_data product list. Any
 * level that the parsed input lacks stays null, so callers must check the response, result_list
 * and map_data in turn.
 */
package com.dy.bb.pojo.select;

import java.util.List;

/**
 * Answer of the Taobao-union product queries (material and material-optional).
 */
public class SelectBean {
    private Response tbk_dg_optimus_material_response;
    private Response tbk_dg_material_optional_response;

    public Response getTbk_dg_optimus_material_response() { return tbk_dg_optimus_material_response; }
    public Response getTbk_dg_material_optional_response() { return tbk_dg_material_optional_response; }

    /**
     * Static nested classes, so a parser can create them without an outer SelectBean.
     */
    public static class Response {
        private ResultList result_list;

        public ResultList getResult_list() { return result_list; }
    }

    public static class ResultList {
        private List<MapData> map_data;

        public List<MapData> getMap_data() { return map_data; }
    }
}
