/*
 * Maps layout resource ids and tag strings to the generated binding classes for 18 data-bound
 * layouts. A resource id is first turned into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that index picks the layout, and the view's tag must then
 * match that layout's expected string before its binding is built. Tag strings map back to
 * resource ids through InnerLayoutIdLookup, and binding variable ids map to names through
 * InnerBrLookup. Layouts not known here yield null or 0, and the base adapters mapper is returned
 * as a dependency.
 */
package com.dy.bb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.bb.databinding.ActDCollectBindingImpl;
import com.dy.bb.databinding.ActDFirstBindingImpl;
import com.dy.bb.databinding.ActDMainBindingImpl;
import com.dy.bb.databinding.ActDSearchBindingImpl;
import com.dy.bb.databinding.FragmentDGainBindingImpl;
import com.dy.bb.databinding.FragmentDGeneralTaskBindingImpl;
import com.dy.bb.databinding.FragmentDGoodsDetailBindingImpl;
import com.dy.bb.databinding.FragmentDMineBindingImpl;
import com.dy.bb.databinding.FragmentDPicBindingImpl;
import com.dy.bb.databinding.FragmentDetailDSmokeBindingImpl;
import com.dy.bb.databinding.FragmentHomeDPageBindingImpl;
import com.dy.bb.databinding.FragmentJdDHelpBindingImpl;
import com.dy.bb.databinding.FragmentPopularBindingImpl;
import com.dy.bb.databinding.FragmentResolutionBindingImpl;
import com.dy.bb.databinding.FragmentTableBindingImpl;
import com.dy.bb.databinding.FragmentTaobaoBindingImpl;
import com.dy.bb.databinding.FragmentTuckBindingImpl;
import com.dy.bb.databinding.FragmentWebwiewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the id is not one of these layouts; each of the 18 constants must stay unique and positive.
   */
  private static final int LAYOUT_ACTDCOLLECT = 1;

  private static final int LAYOUT_ACTDFIRST = 2;

  private static final int LAYOUT_ACTDMAIN = 3;

  private static final int LAYOUT_ACTDSEARCH = 4;

  private static final int LAYOUT_FRAGMENTDGAIN = 5;

  private static final int LAYOUT_FRAGMENTDGENERALTASK = 6;

  private static final int LAYOUT_FRAGMENTDGOODSDETAIL = 7;

  private static final int LAYOUT_FRAGMENTDMINE = 8;

  private static final int LAYOUT_FRAGMENTDPIC = 9;

  private static final int LAYOUT_FRAGMENTDETAILDSMOKE = 10;

  private static final int LAYOUT_FRAGMENTHOMEDPAGE = 11;

  private static final int LAYOUT_FRAGMENTJDDHELP = 12;

  private static final int LAYOUT_FRAGMENTPOPULAR = 13;

  private static final int LAYOUT_FRAGMENTRESOLUTION = 14;

  private static final int LAYOUT_FRAGMENTTABLE = 15;

  private static final int LAYOUT_FRAGMENTTAOBAO = 16;

  private static final int LAYOUT_FRAGMENTTUCK = 17;

  private static final int LAYOUT_FRAGMENTWEBWIEW = 18;

  /**
   * Keyed by R.layout resource id and valued by local index; the capacity of 18 matches the
   * entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout put here needs a matching case in getDataBinder and a matching tag entry in
    // InnerLayoutIdLookup, or the forward and reverse lookups disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_d_collect, LAYOUT_ACTDCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_d_first, LAYOUT_ACTDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_d_main, LAYOUT_ACTDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_d_search, LAYOUT_ACTDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d_gain, LAYOUT_FRAGMENTDGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d_general_task, LAYOUT_FRAGMENTDGENERALTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d_goods_detail, LAYOUT_FRAGMENTDGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d_mine, LAYOUT_FRAGMENTDMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d_pic, LAYOUT_FRAGMENTDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_d_smoke, LAYOUT_FRAGMENTDETAILDSMOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_d_page, LAYOUT_FRAGMENTHOMEDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jd_d_help, LAYOUT_FRAGMENTJDDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular, LAYOUT_FRAGMENTPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resolution, LAYOUT_FRAGMENTRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_table, LAYOUT_FRAGMENTTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_taobao, LAYOUT_FRAGMENTTAOBAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tuck, LAYOUT_FRAGMENTTUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webwiew, LAYOUT_FRAGMENTWEBWIEW);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.act_d_main resolves to 3, the
   * switch reaches LAYOUT_ACTDMAIN, and only a view tagged exactly "layout/act_d_main_0" yields an
   * ActDMainBindingImpl. Any other tag throws IllegalArgumentException naming the layout and the
   * tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not registered here, so all tag checks are skipped and null is
    // returned.
    if(localizedLayoutId > 0) {
      // The root view's tag is compared with the string expected for the resolved layout. A
      // missing tag throws instead of returning null, so a registered layout without a tag fails
      // loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and either constructs its binding from the
      // component and view or throws; no case falls through to another.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTDCOLLECT: {
          // equals is called on the constant, so a tag that is not a String compares false and
          // reaches the throw below.
          if ("layout/act_d_collect_0".equals(tag)) {
            return new ActDCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_d_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDFIRST: {
          if ("layout/act_d_first_0".equals(tag)) {
            return new ActDFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_d_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDMAIN: {
          if ("layout/act_d_main_0".equals(tag)) {
            return new ActDMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_d_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDSEARCH: {
          if ("layout/act_d_search_0".equals(tag)) {
            return new ActDSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_d_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDGAIN: {
          if ("layout/fragment_d_gain_0".equals(tag)) {
            return new FragmentDGainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_d_gain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDGENERALTASK: {
          if ("layout/fragment_d_general_task_0".equals(tag)) {
            return new FragmentDGeneralTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_d_general_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDGOODSDETAIL: {
          if ("layout/fragment_d_goods_detail_0".equals(tag)) {
            return new FragmentDGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_d_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDMINE: {
          if ("layout/fragment_d_mine_0".equals(tag)) {
            return new FragmentDMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_d_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPIC: {
          if ("layout/fragment_d_pic_0".equals(tag)) {
            return new FragmentDPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_d_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILDSMOKE: {
          if ("layout/fragment_detail_d_smoke_0".equals(tag)) {
            return new FragmentDetailDSmokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_d_smoke is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDPAGE: {
          if ("layout/fragment_home_d_page_0".equals(tag)) {
            return new FragmentHomeDPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_d_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJDDHELP: {
          if ("layout/fragment_jd_d_help_0".equals(tag)) {
            return new FragmentJdDHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jd_d_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULAR: {
          if ("layout/fragment_popular_0".equals(tag)) {
            return new FragmentPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESOLUTION: {
          if ("layout/fragment_resolution_0".equals(tag)) {
            return new FragmentResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLE: {
          if ("layout/fragment_table_0".equals(tag)) {
            return new FragmentTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAOBAO: {
          if ("layout/fragment_taobao_0".equals(tag)) {
            return new FragmentTaobaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_taobao is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUCK: {
          if ("layout/fragment_tuck_0".equals(tag)) {
            return new FragmentTuckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tuck is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBWIEW: {
          if ("layout/fragment_webwiew_0".equals(tag)) {
            return new FragmentWebwiewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webwiew is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids, because every registered id either returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for unregistered ids. For a
   * registered id it throws if the first view has no tag and otherwise still returns null, so no
   * layout here is ever bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking first keeps views[0] below from failing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a tag such as "layout/fragment_tuck_0" gives R.layout.fragment_tuck.
   * A null or unknown tag gives 0, the same value that marks an unregistered id in the forward
   * lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The holder class is initialised on first use, so its map is filled on the first call to this
    // method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its name; for example BR.fragment, which is 1, gives "fragment". An unknown
   * id gives null, since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the other mappers to consult for layouts not registered here; the list holds only the
   * base adapters mapper and is sized 1 to match.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for BR ids; its two entries must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.fragment, "fragment");
    }
  }

  /**
   * Tag-to-resource-id map. Each key is the same string the switch in getDataBinder expects for
   * that layout, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/act_d_collect_0", com.dy.bb.R.layout.act_d_collect);
      sKeys.put("layout/act_d_first_0", com.dy.bb.R.layout.act_d_first);
      sKeys.put("layout/act_d_main_0", com.dy.bb.R.layout.act_d_main);
      sKeys.put("layout/act_d_search_0", com.dy.bb.R.layout.act_d_search);
      sKeys.put("layout/fragment_d_gain_0", com.dy.bb.R.layout.fragment_d_gain);
      sKeys.put("layout/fragment_d_general_task_0", com.dy.bb.R.layout.fragment_d_general_task);
      sKeys.put("layout/fragment_d_goods_detail_0", com.dy.bb.R.layout.fragment_d_goods_detail);
      sKeys.put("layout/fragment_d_mine_0", com.dy.bb.R.layout.fragment_d_mine);
      sKeys.put("layout/fragment_d_pic_0", com.dy.bb.R.layout.fragment_d_pic);
      sKeys.put("layout/fragment_detail_d_smoke_0", com.dy.bb.R.layout.fragment_detail_d_smoke);
      sKeys.put("layout/fragment_home_d_page_0", com.dy.bb.R.layout.fragment_home_d_page);
      sKeys.put("layout/fragment_jd_d_help_0", com.dy.bb.R.layout.fragment_jd_d_help);
      sKeys.put("layout/fragment_popular_0", com.dy.bb.R.layout.fragment_popular);
      sKeys.put("layout/fragment_resolution_0", com.dy.bb.R.layout.fragment_resolution);
      sKeys.put("layout/fragment_table_0", com.dy.bb.R.layout.fragment_table);
      sKeys.put("layout/fragment_taobao_0", com.dy.bb.R.layout.fragment_taobao);
      sKeys.put("layout/fragment_tuck_0", com.dy.bb.R.layout.fragment_tuck);
      sKeys.put("layout/fragment_webwiew_0", com.dy.bb.R.layout.fragment_webwiew);
    }
  }
}
