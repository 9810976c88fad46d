/*
 * Mutable EventBus payload. Which fields a message fills depends on the message. TuckFragment
 * reacts only to "load_data_collect" and reads no other field. attrs has a getter but no setter,
 * so it is only filled by reflection.
 */
package com.dy.bb.pojo;

/**
 * EventBus event: a message name plus the values some messages carry.
 */
public class MessageDEvent {
    private String message;
    private Object obj;
    /**
     * A primitive, so it reads 0 when never set.
     */
    private int type;
    private String id;
    private String brand_id;
    private String attrs;

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public Object getObj() { return obj; }
    public void setObj(Object obj) { this.obj = obj; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getBrand_id() { return brand_id; }
    public void setBrand_id(String brand_id) { this.brand_id = brand_id; }
    public String getAttrs() { return attrs; }
}
