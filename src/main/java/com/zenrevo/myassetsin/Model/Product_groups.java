/*
 * Serializable record for one product group: contact details, links, headers, an id reference, a
 * type, an order value and a nested list of Sub_groups. Every string starts empty and the
 * sub-group list starts empty, so a new group prints and iterates without nulls. The sub-group
 * list is exposed live and replaced whole by its setter. Java serialization of a group also
 * serializes each Sub_groups element in that list.
 */
package com.zenrevo.myassetsin.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class Product_groups implements Serializable {
    /**
     * Each string defaults to "" so UI code can bind fields directly without null checks.
     */
    private String tollfree_no = "";
    private String support_email = "";
    private String privacy_link = "";
    private String icon_ref = "";
    private String p_header = "";
    private String group_name = "";
    private String id_ref = "";
    private String s_header = "";

    private ArrayList<Sub_groups> sub_groups = new ArrayList<>();

    private String group_type = "";
    /**
     * Held as a string here, while Products keeps its order as an Integer, so any sort on this
     * value compares text, where "10" comes before "9".
     */
    private String order = "";

    public String getTollfree_no() {
        return tollfree_no;
    }

    public void setTollfree_no(String tollfree_no) {
        this.tollfree_no = tollfree_no;
    }

    public String getSupport_email() {
        return support_email;
    }

    public void setSupport_email(String support_email) {
        this.support_email = support_email;
    }

    /**
     * The accessor names use Privacy_Lnk but read and write the privacy_link field.
     */
    public String getPrivacy_Lnk() {
        return privacy_link;
    }

    public void setPrivacy_Lnk(String privacy_Lnk) {
        this.privacy_link = privacy_Lnk;
    }

    public String getIcon_ref() {
        return icon_ref;
    }

    public void setIcon_ref(String icon_ref) {
        this.icon_ref = icon_ref;
    }

    public String getP_header() {
        return p_header;
    }

    public void setP_header(String p_header) {
        this.p_header = p_header;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getId_ref() {
        return id_ref;
    }

    public void setId_ref(String id_ref) {
        this.id_ref = id_ref;
    }

    public String getS_header() {
        return s_header;
    }

    public void setS_header(String s_header) {
        this.s_header = s_header;
    }


    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Includes every field; the sub-group list is printed through ArrayList.toString, which calls
     * toString on each element.
     */
    @Override
    public String toString() {
        return "ClassPojo [tollfree_no = " + tollfree_no + ", support_email = " + support_email + ",privacy_link = " + privacy_link + ", icon_ref = " + icon_ref + ", p_header = " + p_header + ", group_name = " + group_name + ", id_ref = " + id_ref + ", s_header = " + s_header + ", sub_groups = " + sub_groups + ", group_type = " + group_type + ", order = " + order + "]";
    }

    public ArrayList<Sub_groups> getSub_groups() {
        return sub_groups;
    }

    public void setSub_groups(ArrayList<Sub_groups> sub_groups) {
        this.sub_groups = sub_groups;
    }
}
