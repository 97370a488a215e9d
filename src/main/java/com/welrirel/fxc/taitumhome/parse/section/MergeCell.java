/*
 * Holds one cell of a parsed section: Gson fills its fields from JSON by the names in
 * @SerializedName, and the Parcelable methods carry it between Android components. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. Nested objects go through writeParcelable and readParcelable with their own class
 * loaders, and lists go through their element CREATORs. The accessors only store and return
 * references.
 */
package com.welrirel.fxc.taitumhome.parse.section;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.welrirel.fxc.taitumhome.adapter.IntIgnoreZeroAdapter;
import com.welrirel.fxc.taitumhome.parse.item.FunctionCheck;

import java.util.List;

public class MergeCell implements Parcelable {

    public MergeCell() {
    }

    /**
     * Reads back what writeToParcel wrote, in the same sequence. A Parcel holds no field names, so
     * position is the only key. For example, snapOffset is the first int and imageTitleHeight the
     * second. Swapping these two reads would silently exchange their values instead of failing.
     * Any new field must be read at the same place it is written.
     */
    protected MergeCell(Parcel in) {
        snapOffset = in.readInt();
        imageTitleHeight = in.readInt();
        // readParcelable gives null back when null was written, so an absent switchCell stays
        // absent after the round trip.
        switchCell = in.readParcelable(SwitchCell.class.getClassLoader());
        snapType = in.readInt();
        imageTitle = in.readString();
        // createTypedArrayList returns null for a list written as null. Otherwise it builds a new
        // ArrayList, whatever List type the setter was given.
        dynamicList = in.createTypedArrayList(DynamicListItem.CREATOR);
        itemType = in.readString();
        actionType = in.readString();
        newsPosts = in.readParcelable(NewsPosts.class.getClassLoader());
        functionCheck = in.readParcelable(FunctionCheck.class.getClassLoader());
        dynamicGrid = in.readParcelable(DynamicGrid.class.getClassLoader());
        textTitleColor = in.readString();
        textTitleSize = in.readInt();
        textAlgin = in.readInt();
        eventBtnList = in.createTypedArrayList(EventBtn.CREATOR);
        queryAPI = in.readParcelable(QueryAPI.class.getClassLoader());
        medalsQuota = in.readString();
        // titleTextList and captionTextList share an element type, so only their order tells them
        // apart. Swapping them would swap title and caption fonts without any error.
        titleTextList = in.createTypedArrayList(FontDefine.CREATOR);
        captionTextList = in.createTypedArrayList(FontDefine.CREATOR);
    }

    /**
     * Framework entry point used to rebuild instances from a Parcel. newArray only allocates an
     * array of nulls.
     */
    public static final Creator<MergeCell> CREATOR = new Creator<MergeCell>() {
        @Override
        public MergeCell createFromParcel(Parcel in) {
            return new MergeCell(in);
        }

        @Override
        public MergeCell[] newArray(int size) {
            return new MergeCell[size];
        }
    };

    public void setSnapOffset(int snapOffset) {
        this.snapOffset = snapOffset;
    }

    public int getSnapOffset() {
        return snapOffset;
    }

    public void setImageTitleHeight(int imageTitleHeight) {
        this.imageTitleHeight = imageTitleHeight;
    }

    public int getImageTitleHeight() {
        return imageTitleHeight;
    }

    public void setSwitchCell(SwitchCell switchCell) {
        this.switchCell = switchCell;
    }

    public SwitchCell getSwitchCell() {
        return switchCell;
    }

    public void setSnapType(int snapType) {
        this.snapType = snapType;
    }

    public int getSnapType() {
        return snapType;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getDynamicList.
     */
    public void setDynamicList(List<DynamicListItem> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public List<DynamicListItem> getDynamicList() {
        return dynamicList;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setNewsPosts(NewsPosts newsPosts) {
        this.newsPosts = newsPosts;
    }

    public NewsPosts getNewsPosts() {
        return newsPosts;
    }

    public FunctionCheck getFunctionCheck() {
        return functionCheck;
    }

    public void setFunctionCheck(FunctionCheck functionCheck) {
        this.functionCheck = functionCheck;
    }

    public void setDynamicGrid(DynamicGrid dynamicGrid) {
        this.dynamicGrid = dynamicGrid;
    }

    public DynamicGrid getDynamicGrid() {
        return dynamicGrid;
    }

    public String getTextTitleColor() {
        return textTitleColor;
    }

    public void setTextTitleColor(String textTitleColor) {
        this.textTitleColor = textTitleColor;
    }

    public int getTextTitleSize() {
        return textTitleSize;
    }

    public void setTextTitleSize(int textTitleSize) {
        this.textTitleSize = textTitleSize;
    }

    public int getTextAlgin() {
        return textAlgin;
    }

    public void setTextAlgin(int textAlgin) {
        this.textAlgin = textAlgin;
    }

    /**
     * Returns the live list field, which may be null when the JSON omitted the key or the parcel
     * carried null.
     */
    public List<EventBtn> getEventBtnList() {
        return eventBtnList;
    }

    public void setEventBtnList(List<EventBtn> eventBtnList) {
        this.eventBtnList = eventBtnList;
    }

    public QueryAPI getQueryAPI() {
        return queryAPI;
    }

    public void setQueryAPI(QueryAPI queryAPI) {
        this.queryAPI = queryAPI;
    }

    public String getMedalsQuota() {
        return medalsQuota;
    }

    public void setMedalsQuota(String medalsQuota) {
        this.medalsQuota = medalsQuota;
    }

    public List<FontDefine> getTitleTextList() {
        return titleTextList;
    }

    public void setTitleTextList(List<FontDefine> titleTextList) {
        this.titleTextList = titleTextList;
    }

    public List<FontDefine> getCaptionTextList() {
        return captionTextList;
    }

    public void setCaptionTextList(List<FontDefine> captionTextList) {
        this.captionTextList = captionTextList;
    }

    /**
     * Returns 0 because none of the written values are flagged as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(snapOffset);
        dest.writeInt(imageTitleHeight);
        dest.writeParcelable(switchCell, flags);
        dest.writeInt(snapType);
        dest.writeString(imageTitle);
        // writeTypedList writes each element through its own writeToParcel. The matching
        // createTypedArrayList uses DynamicListItem.CREATOR to read them back.
        dest.writeTypedList(dynamicList);
        dest.writeString(itemType);
        dest.writeString(actionType);
        dest.writeParcelable(newsPosts, flags);
        dest.writeParcelable(functionCheck, flags);
        dest.writeParcelable(dynamicGrid, flags);
        dest.writeString(textTitleColor);
        dest.writeInt(textTitleSize);
        dest.writeInt(textAlgin);
        dest.writeTypedList(eventBtnList);
        dest.writeParcelable(queryAPI, flags);
        dest.writeString(medalsQuota);
        dest.writeTypedList(titleTextList);
        dest.writeTypedList(captionTextList);
    }

    /**
     * String fields are wrapped in single quotes and null prints as null, so an imageTitle that is
     * null reads as imageTitle='null'. Nested objects and lists print through their own toString.
     */
    @Override
    public String toString() {
        return "MergeCell{" +
                "snapOffset=" + snapOffset +
                ", imageTitleHeight=" + imageTitleHeight +
                ", switchCell=" + switchCell +
                ", snapType=" + snapType +
                ", imageTitle='" + imageTitle + '\'' +
                ", dynamicList=" + dynamicList +
                ", itemType='" + itemType + '\'' +
                ", actionType='" + actionType + '\'' +
                ", newsPosts=" + newsPosts +
                ", functionCheck=" + functionCheck +
                ", dynamicGrid=" + dynamicGrid +
                ", textTitleColor='" + textTitleColor + '\'' +
                ", textTitleSize=" + textTitleSize +
                ", textAlgin=" + textAlgin +
                ", eventBtnList=" + eventBtnList +
                ", queryAPI=" + queryAPI +
                ", medalsQuota='" + medalsQuota + '\'' +
                ", titleTextList=" + titleTextList +
                ", captionTextList=" + captionTextList +
                '}';
    }

    /**
     * This and three other int fields are read through IntIgnoreZeroAdapter rather than Gson's
     * default int handling. Fields without the annotation keep the default.
     */
    @SerializedName("snapOffset")
    @JsonAdapter(IntIgnoreZeroAdapter.class)
    private int snapOffset;
    @SerializedName("imageTitleHeight")
    @JsonAdapter(IntIgnoreZeroAdapter.class)
    private int imageTitleHeight;
    @SerializedName("switchCell")
    private SwitchCell switchCell;
    /**
     * The class has a no-argument constructor, so Gson runs this initializer. The value therefore
     * stays 2 when the JSON has no snapType key. A parcel always overwrites it with the written
     * value.
     */
    @SerializedName("snapType")
    private int snapType = 2;
    @SerializedName("imageTitle")
    private String imageTitle;
    @SerializedName("dynamicList")
    private List<DynamicListItem> dynamicList;
    @SerializedName("itemType")
    private String itemType;
    @SerializedName("actionType")
    private String actionType;
    /**
     * On reading, Gson accepts either key spelling for this field. Writing JSON always uses
     * functionCheck. If both keys appear, the one met last in the JSON is kept.
     */
    @SerializedName(value = "functionCheck", alternate = "FunctionCheck")
    private FunctionCheck functionCheck;
    @SerializedName("newsPosts")
    private NewsPosts newsPosts;
    @SerializedName("dynamicGrid")
    private DynamicGrid dynamicGrid;
    @SerializedName("textTitleColor")
    private String textTitleColor;
    @SerializedName("textTitleSize")
    @JsonAdapter(IntIgnoreZeroAdapter.class)
    private int textTitleSize;
    @SerializedName("textAlgin")
    @JsonAdapter(IntIgnoreZeroAdapter.class)
    private int textAlgin;
    @SerializedName("eventBtnList")
    private List<EventBtn> eventBtnList;
    @SerializedName("queryAPI")
    private QueryAPI queryAPI;
    @SerializedName("medalsQuota")
    private String medalsQuota;
    @SerializedName("titleTextList")
    private List<FontDefine> titleTextList;
    @SerializedName("captionTextList")
    private List<FontDefine> captionTextList;
}
