/*
 * A side drawer popup that shows filter options from an Opt in three lists: categories, brands and
 * attributes. reload() fills the lists from opt when the drawer is shown or when a
 * "RELOAD_ATTR_DATA" event delivers a new Opt. Categories and brands show at most six entries
 * until the user expands them. Choices are sent back over EventBus as MessageDEvent messages with
 * "reload_data". The subscriber is registered in onCreate and unregistered in onDismiss.
 */
package com.dy.bb.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.bb.R;
import com.dy.bb.mvvm.adapter.AttributesAdapter;
import com.dy.bb.mvvm.adapter.CategoryAdapter;
import com.dy.bb.mvvm.adapter.FilterAdapter;
import com.dy.bb.pojo.MessageDEvent;
import com.dy.pricedata.bijiag.Attributes;
import com.dy.pricedata.bijiag.Brand;
import com.dy.pricedata.bijiag.Category;
import com.dy.pricedata.bijiag.Opt;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomDrawerPopupView extends DrawerPopupView{

    Context context;
    RecyclerView rvCategory,rvBrand,rvAttrs;
    Button btnMe;
    CategoryAdapter categoryAdapter;
    FilterAdapter filterAdapter;
    AttributesAdapter attributesAdapter;
    TextView tvCateAll,tvBrandAll;
    ImageView ivBrand,ivCate;
    /**
     * These lists are the same instances handed to the adapters and are cleared and refilled in
     * place. Item clicks index into them by position.
     */
    private List<Category> categorys = new ArrayList<>();
    private List<Brand> brands = new ArrayList<>();
    private List<Attributes> attributes = new ArrayList<>();

    /**
     * True means the brand list is collapsed to six, so the next toggle click expands it.
     */
    boolean brandEnable = true;
    boolean cateEnable = true;
    /**
     * Can be null. Every fill path checks it with ObjectUtils.isNotEmpty, and a missing Opt leaves
     * the lists empty.
     */
    Opt opt;

    public CustomDrawerPopupView(Context context) {
        super(context);
        this.context = context;
    }

    public void setData(Opt opt){
        this.opt = opt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The check avoids a duplicate-registration error if onCreate runs while already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rvCategory = findViewById(R.id.rvCategory);
        rvBrand = findViewById(R.id.rvBrand);
        rvAttrs = findViewById(R.id.rvAttrs);
        btnMe = findViewById(R.id.btnMe);
        tvCateAll = findViewById(R.id.tvCateAll);
        tvBrandAll = findViewById(R.id.tvBrandAll);
        ivBrand = findViewById(R.id.ivBrand);
        ivCate = findViewById(R.id.ivCate);
        // Toggles the brand list between all brands and the first six and flips the arrow to show
        // the state. reload() makes the toggle visible only with more than six brands, which is
        // why the collapse branch adds only in that case.
        tvBrandAll.setOnClickListener(v->{
            brands.clear();
            if(ObjectUtils.isNotEmpty(opt)){
                if(brandEnable){
                    brandEnable = false;
                    ivBrand.setRotationX(180);
                    brands.addAll(opt.getBrand());
                }else{
                    brandEnable = true;
                    ivBrand.setRotationX(0);
                    if(opt.getBrand().size()>6){
                        brands.addAll(opt.getBrand().subList(0,6));
                    }
                }
                filterAdapter.setNewData(brands);
            }
        });
        // The arrow icon toggles the brand list in exactly the same way as the "all" label.
        ivBrand.setOnClickListener(v->{
            brands.clear();
            if(ObjectUtils.isNotEmpty(opt)){
                if(brandEnable){
                    brandEnable = false;
                    ivBrand.setRotationX(180);
                    brands.addAll(opt.getBrand());
                }else{
                    ivBrand.setRotationX(0);
                    brandEnable = true;
                    if(opt.getBrand().size()>6){
                        brands.addAll(opt.getBrand().subList(0,6));
                    }
                }
                filterAdapter.setNewData(brands);
            }
        });
        // Same expand and collapse toggle as for brands, applied to categories with the ivCate
        // arrow.
        tvCateAll.setOnClickListener(v->{
            categorys.clear();

            if(ObjectUtils.isNotEmpty(opt)){
                if(cateEnable){
                    cateEnable = false;
                    categorys.addAll(opt.getCategory());
                    ivCate.setRotationX(180);
                }else{
                    cateEnable = true;
                    if(opt.getCategory().size()>6){
                        categorys.addAll(opt.getCategory().subList(0,6));
                    }
                    ivCate.setRotationX(0);
                }
                categoryAdapter.setNewData(categorys);
            }
        });
        ivCate.setOnClickListener(v->{
            categorys.clear();

            if(ObjectUtils.isNotEmpty(opt)){
                if(cateEnable){
                    cateEnable = false;
                    categorys.addAll(opt.getCategory());
                    ivCate.setRotationX(180);
                }else{
                    cateEnable = true;
                    if(opt.getCategory().size()>6){
                        categorys.addAll(opt.getCategory().subList(0,6));
                    }
                    ivCate.setRotationX(0);
                }
                categoryAdapter.setNewData(categorys);
            }
        });


        // Posts a type-1 reload message and closes the drawer, whereas item clicks post without
        // closing it.
        btnMe.setOnClickListener(v->{
            MessageDEvent messageDEvent = new MessageDEvent();
            messageDEvent.setType(1);
            messageDEvent.setMessage("reload_data");
            EventBus.getDefault().post(messageDEvent);
            dismiss();
        });

        // The adapters are created after the listeners, which is fine because those lambdas only
        // read the fields when clicked.
        categoryAdapter = new CategoryAdapter(categorys);
        filterAdapter = new FilterAdapter(brands);
        attributesAdapter = new AttributesAdapter(attributes);
        // Vertical scrolling is turned off so the three-column grids lay out at full height inside
        // the drawer's own scrolling.
        GridLayoutManager categoryLayoutManager = new GridLayoutManager(context,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCategory.setLayoutManager(categoryLayoutManager);
        GridLayoutManager brandLayoutManager = new GridLayoutManager(context,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvBrand.setLayoutManager(brandLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvAttrs.setLayoutManager(linearLayoutManager);
        rvCategory.setAdapter(categoryAdapter);
        rvBrand.setAdapter(filterAdapter);
        rvAttrs.setAdapter(attributesAdapter);
        // Sends the chosen category id with "reload_data" and leaves the drawer open.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            Category category = categorys.get(position);
            ToastUtils.showShort(category.getName());
            MessageDEvent messageDEvent = new MessageDEvent();
            messageDEvent.setId(category.getCategory_id());
            messageDEvent.setMessage("reload_data");
            EventBus.getDefault().post(messageDEvent);

        });
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            Brand brand = brands.get(position);
            ToastUtils.showShort(brand.getBrand_name());
            MessageDEvent messageDEvent = new MessageDEvent();
            // The brand id is turned into a string by concatenating it with an empty string,
            // because the event carries it as text.
            messageDEvent.setBrand_id(""+brand.getBrand_id());
            messageDEvent.setMessage("reload_data");
            EventBus.getDefault().post(messageDEvent);

        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // reload() touches views created in onCreate, so it must run after onCreate, as the popup
        // lifecycle does here.
        reload();
    }

    /**
     * Rebuilds all three lists from opt and resets both toggles to collapsed. For example, 10
     * categories show the first 6 with the toggle visible, while 4 categories show all 4 with the
     * toggle hidden.
     */
    public void reload(){
        categorys.clear();
        brands.clear();
        attributes.clear();
        cateEnable = true;
        brandEnable = true;
        ivCate.setRotationX(0);
        ivBrand.setRotationX(0);
        if(ObjectUtils.isNotEmpty(opt)){

            if(ObjectUtils.isNotEmpty(opt.getCategory())){
                if(opt.getCategory().size()>6){
                    categorys.addAll(opt.getCategory().subList(0,6));
                    ivCate.setVisibility(VISIBLE);
                    tvCateAll.setVisibility(VISIBLE);
                }else{
                    categorys.addAll(opt.getCategory());
                    ivCate.setVisibility(GONE);
                    tvCateAll.setVisibility(GONE);
                }
            }

            if(ObjectUtils.isNotEmpty(opt.getBrand())){
                if(opt.getBrand().size()>6){
                    brands.addAll(opt.getBrand().subList(0,6));
                    ivBrand.setVisibility(VISIBLE);
                    tvBrandAll.setVisibility(VISIBLE);
                }else{
                    brands.addAll(opt.getBrand());
                    ivBrand.setVisibility(GONE);
                    tvBrandAll.setVisibility(GONE);
                }
            }
            if(ObjectUtils.isNotEmpty(opt.getAttributes())){
                attributes.addAll(opt.getAttributes());
            }

        }

        // The adapters are refreshed even when opt is null, so stale entries from a previous Opt
        // are cleared from the screen.
        categoryAdapter.setNewData(categorys);
        filterAdapter.setNewData(brands);
        attributesAdapter.setNewData(attributes);
    }

    /**
     * Runs on the main thread because reload() changes views. The event object is cast to Opt
     * without a type check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  Event(MessageDEvent event){
        if(ObjectUtils.equals("RELOAD_ATTR_DATA",event.getMessage())){
            setData((Opt) event.getObj());
            reload();
        }

    }
    @Override
    protected void onDismiss() {
        // Unregistering here pairs with the registration in onCreate, so no events reach a
        // dismissed drawer.
        super.onDismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_drawer_d_popup2;
    }
}
