/*
 * Holds one layout section's settings: flags, margins, type, title and an ordered list of
 * CustomItem entries, each of which holds ItemImg entries. The same object is read from JSON by
 * Gson, passed between components as a Parcelable, and copied with clone. The item accessors come
 * in two kinds: the first/last getters add an empty CustomItem when the list is empty, while the
 * WithoutCreate and check methods leave the list untouched. Merge-cell JSON is kept as a raw
 * string and also parsed into a MergeCell. equals, hashCode and the Parcel code all walk the same
 * set of fields, including fields that Gson skips.
 */
package com.welrirel.fxc.taitumhome.core.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.welrirel.fxc.taitumhome.adapter.BooleanIgnoreFalseAdapter;
import com.welrirel.fxc.taitumhome.adapter.IntIgnoreZeroAdapter;
import com.welrirel.fxc.taitumhome.adapter.IntIgnoreZeroAndOneAdapter;
import com.welrirel.fxc.taitumhome.parse.section.MergeCell;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class Section implements Serializable, Cloneable, Parcelable {

    @JsonAdapter(BooleanIgnoreFalseAdapter.class)
    private boolean centerCycle;
    // 是否有標題
    @JsonAdapter(BooleanIgnoreFalseAdapter.class)
    private boolean bTitle;
    @JsonAdapter(BooleanIgnoreFalseAdapter.class)
    private boolean showTitle;

    @JsonAdapter(BooleanIgnoreFalseAdapter.class)
    private boolean topSection;
    @JsonAdapter(BooleanIgnoreFalseAdapter.class)
    private boolean isLinearLayout;
    @JsonAdapter(BooleanIgnoreFalseAdapter.class)
    private boolean isVideoGroup;
    @JsonAdapter(BooleanIgnoreFalseAdapter.class)
    private boolean isOutsideTitle;
    /**
     * Transient fields are skipped by Gson, but cellJsonCheck is still written to the Parcel and
     * compared in equals and hashCode.
     */
    private transient boolean cellJsonCheck;
    /**
     * Set to true by setMergeCellString, and only after Gson parses the merge JSON without a
     * syntax error.
     */
    private transient boolean mergeJsonCheck;
    /** 根list 的位置 */
    private transient int position;
    @JsonAdapter(IntIgnoreZeroAdapter.class)
    private int marginLeft;
    @JsonAdapter(IntIgnoreZeroAdapter.class)
    private int marginTop;
    @JsonAdapter(IntIgnoreZeroAdapter.class)
    private int marginRight;
    @JsonAdapter(IntIgnoreZeroAdapter.class)
    private int marginBottom;
    @JsonAdapter(IntIgnoreZeroAndOneAdapter.class)
    private int mergeHeight;
    /**
     * When reading JSON, Gson also accepts the key "listType" for this field. When writing, it
     * always uses "sectionType".
     */
    @SerializedName(value = "sectionType", alternate = {"listType"})
    private int sectionType;
    private int pageLevel;
    /**
     * Transient, so it is never read from JSON, but it is carried through the Parcel and counted
     * in equality.
     */
    private transient int listSEQ;
    @JsonAdapter(IntIgnoreZeroAdapter.class)
    private int useRow;
    /**
     * Like sectionType, this field also accepts the older key "listTypeName" when reading JSON.
     */
    @SerializedName(value = "sectionTypeName", alternate = {"listTypeName"})
    private String sectionTypeName;
    private String title;
    private String videoImageUrl;

    /** 用已合併Cell，記住json字串。
     *
     */
    private transient String mergeCellString;

    /** 用新的 mergeCellString，轉換成新的class */
    private MergeCell mergeCell;

    /**
     * Null after every constructor except the no-arg one. The getters below create the list when
     * needed, but equals sees null and an empty list as different.
     */
    private ArrayList<CustomItem> customItemList;
    private String childTabIndex;

    /**
     * Nested Sections are parceled recursively with writeParcelable, and equals, hashCode and
     * toString descend into them as well.
     */
    private Section sectionTitle;
    private Section sectionList;

    private String timeLineString;

    /**
     * showTitle starts true here, and the ListType argument is stored as sectionType.
     * customItemList stays null until a getter creates it.
     */
    public Section(String title, int ListType, int marginLeft, int marginTop, int marginRight, int marginBottom, int pageLevel) {
        showTitle = true;
        this.sectionType = ListType;
        this.position = position;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.title = title;
        this.pageLevel = pageLevel;
    }

    /**
     * Sets only the type. Every other field keeps its default, and customItemList is null.
     */
    public Section(int sectionType) {
        this.sectionType = sectionType;
    }

    public Section(int sectionType, int position) {
        this.position = position;
        this.sectionType = sectionType;
    }

    /**
     * The sectionType field is filled from typeId. customItemList is left null.
     */
    public Section(boolean showTitle, int position, int marginLeft, int marginTop, int marginRight, int marginBottom, String title, int sectionType, String sectionTypeName, int typeId, int pageLevel) {
        this.showTitle = showTitle;
        this.position = position;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.title = title;
        this.sectionTypeName = sectionTypeName;
        this.sectionType = typeId;
        this.pageLevel = pageLevel;
    }

    public Section(boolean showTitle, int position, int marginLeft, int marginTop, int marginRight, int marginBottom, String title, int sectionType) {
        this.showTitle = showTitle;
        this.position = position;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.title = title;
        this.sectionType = sectionType;
    }

    /**
     * This is the only constructor that creates customItemList. Gson uses this constructor when it
     * is present, so a Section parsed from JSON that has no item key still gets an empty list.
     */
    public Section() {
        customItemList = new ArrayList<>();
    }


    public boolean isCenterCycle() {
        return centerCycle;
    }

    public void setCenterCycle(boolean centerCycle) {
        this.centerCycle = centerCycle;
    }

    public boolean isbTitle() {
        return bTitle;
    }

    public void setbTitle(boolean bTitle) {
        this.bTitle = bTitle;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isTopSection() {
        return topSection;
    }

    public void setTopSection(boolean topSection) {
        this.topSection = topSection;
    }

    public boolean isCellJsonCheck() {
        return cellJsonCheck;
    }

    public void setCellJsonCheck(boolean cellJsonCheck) {
        this.cellJsonCheck = cellJsonCheck;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMargin(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Never returns null: if the list is null it is created and stored, so later calls and the
     * caller share that same list.
     */
    public ArrayList<CustomItem> getCustomItemList() {
        if (customItemList == null)
            customItemList = new ArrayList<>();
        return customItemList;
    }

    /** 確認CustomItemList是否為空。  */
    public boolean checkCustomItemList(){
        if (customItemList == null)
            return false;

        return customItemList.size() > 0;
    }

    /** 判斷所有的customItem中，各自最後一格的 ItemImg 是否有 相同的 pic 號碼 。 */
    public boolean checkExistPic(String pic) {
        if (customItemList == null || customItemList.size() == 0)
            return false;

        for (CustomItem customItem : customItemList) {
            if (!TextUtils.isEmpty(customItem.getLastItemImg().getPIC()) && customItem.getLastItemImg().getPIC().equals(pic)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the Section shallowly. When the list has entries, the copy gets its own ArrayList,
     * but that list still refers to the same CustomItem objects. When the list is null or empty,
     * both Sections share one list reference, so items added through one are seen by the other.
     * The nested Sections and the MergeCell are always shared.
     */
    @Override
    public Section clone() throws CloneNotSupportedException {
        Section section = (Section) super.clone();
        if (customItemList != null && customItemList.size() > 0)
            section.customItemList = (ArrayList<CustomItem>) customItemList.clone();

        return section;
    }

    public void setCustomItemList(ArrayList<CustomItem> customItemList) {
        this.customItemList = customItemList;
    }

    /**
     * If the list is empty, an empty CustomItem is added and returned. The result is never null,
     * but a plain read can grow the list by one entry.
     */
    public CustomItem getLastCustomItem() {
        if (customItemList == null)
            customItemList = new ArrayList<>();

        if (customItemList.size() == 0)
            customItemList.add(new CustomItem());

        return customItemList.get(customItemList.size() - 1);
    }

    /**
     * Goes through getFirstCustomItem, so it can add a CustomItem before asking it for its first
     * ItemImg.
     */
    public ItemImg getFirstItemImg() {
        return getFirstCustomItem().getFirstItemImg();
    }

    /**
     * Works the same way as getLastCustomItem but returns index 0. With a single entry, the first
     * and last items are the same object.
     */
    public CustomItem getFirstCustomItem() {
        if (customItemList == null)
            customItemList = new ArrayList<>();

        if (customItemList.size() == 0)
            customItemList.add(new CustomItem());

        return customItemList.get(0);
    }

    public ItemImg getLastItemImg() {
        CustomItem customItem = getLastCustomItem();
        return customItem.getLastItemImg();
    }

    /**
     * Both links in this chain use create-on-demand getters, so calling it on an empty Section can
     * add a CustomItem before reading the animation.
     */
    public ImgAnim getLastImgAnim(){
        return getLastCustomItem().getLastItemImg().getLastImgAnim() ;
    }

    /** 移除最後一格的itemImg。 */
    public boolean removeLastItemImg(){
        CustomItem customItem = getLastCustomItemWithoutCreate();
        if (customItem != null)
            return customItem.reomveLastItemImg() == null;
        else
            return false;
    }

    /**
     * This is the non-creating counterpart of getLastCustomItem: it returns null for a null or
     * empty list and never changes the list.
     */
    public CustomItem getLastCustomItemWithoutCreate() {
        if (customItemList != null && customItemList.size() > 0)
            return customItemList.get(customItemList.size() - 1);

        return null;
    }

    /** 用itemImg 來移除customItem。 */
    public boolean removeLastCustomItemWithoutItemImg(){
        if (customItemList != null && customItemList.size() > 0) {
            CustomItem customItem = customItemList.get(customItemList.size() - 1);
            if (customItem.getLastItemImgWithoutCreate() == null) {
                // Removing through the iterator, rather than with list.remove inside a for-each
                // loop, avoids a ConcurrentModificationException.
                for(Iterator<CustomItem> iterator = customItemList.iterator(); iterator.hasNext();) {
                    CustomItem item = iterator.next();
                    if (item.getLastItemImgWithoutCreate() == null)
                        iterator.remove();
                }
                return true;
            }
        }
        return false;
    }

    public int getMergeHeight() {
        return mergeHeight;
    }

    public void setMergeHeight(int mergeHeight) {
        this.mergeHeight = mergeHeight;
    }

    public boolean isLinearLayout() {
        return isLinearLayout;
    }

    public void setLinearLayout(boolean linearLayout) {
        isLinearLayout = linearLayout;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public boolean isVideoGroup() {
        return isVideoGroup;
    }

    public void setVideoGroup(boolean videoGroup) {
        isVideoGroup = videoGroup;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public String getSectionTypeName() {
        return sectionTypeName;
    }

    public void setSectionTypeName(String sectionTypeName) {
        this.sectionTypeName = sectionTypeName;
    }

    public boolean isOutsideTitle() {
        return isOutsideTitle;
    }

    public void setOutsideTitle(boolean outsideTitle) {
        isOutsideTitle = outsideTitle;
    }

    public String getChildTabIndex() {
        return childTabIndex;
    }

    public void setChildTabIndex(String childTabIndex) {
        this.childTabIndex = childTabIndex;
    }

    public Section getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(Section sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public Section getSectionList() {
        return sectionList;
    }

    public void setSectionList(Section sectionList) {
        this.sectionList = sectionList;
    }

    public String getTimeLineString() {
        return timeLineString;
    }

    public void setTimeLineString(String timeLineString) {
        this.timeLineString = timeLineString;
    }

    public String getMergeCellString() {
        return mergeCellString;
    }

    /**
     * The argument must not be null, because equalsIgnoreCase is called on it. "N" or "n" leaves
     * all three merge fields unchanged. Otherwise the raw string is stored first, so if the parse
     * throws JsonSyntaxException, mergeCellString holds the new text while mergeCell and
     * mergeJsonCheck keep their earlier values.
     */
    public void setMergeCellString(String mergeJsonString) {
        if (!mergeJsonString.equalsIgnoreCase("N")) {
            this.mergeCellString = mergeJsonString;
            try {
                Gson gson = new Gson();
                mergeCell = gson.fromJson(mergeCellString, MergeCell.class);
                mergeJsonCheck = true;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    public MergeCell getMergeCell() {
        return mergeCell;
    }

    public void setMergeCell(MergeCell mergeCell) {
        this.mergeCell = mergeCell;
    }

    public int getPageLevel() {
        return pageLevel;
    }

    public void setPageLevel(int pageLevel) {
        this.pageLevel = pageLevel;
    }

    public int getListSEQ() {
        return listSEQ;
    }

    public void setListSEQ(int listSEQ) {
        this.listSEQ = listSEQ;
    }

    public int getUseRow() {
        return useRow;
    }

    public void setUseRow(int useRow) {
        this.useRow = useRow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, field for
     * field and type for type. Inserting or reordering a single write shifts every later read.
     * Booleans are packed as one byte each, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.centerCycle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.topSection ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLinearLayout ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideoGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOutsideTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cellJsonCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.position);
        dest.writeInt(this.marginLeft);
        dest.writeInt(this.marginTop);
        dest.writeInt(this.marginRight);
        dest.writeInt(this.marginBottom);
        dest.writeInt(this.mergeHeight);
        dest.writeInt(this.sectionType);
        dest.writeInt(this.pageLevel);
        dest.writeInt(this.listSEQ);
        dest.writeInt(this.useRow);
        dest.writeString(this.sectionTypeName);
        dest.writeString(this.title);
        dest.writeString(this.videoImageUrl);
        // writeTypedList records a null list as a length of -1, so the reader restores it as null
        // rather than as an empty list, and equality is kept across the round trip.
        dest.writeTypedList(this.customItemList);
        dest.writeString(this.childTabIndex);
        dest.writeParcelable(this.sectionTitle, flags);
        dest.writeParcelable(this.sectionList, flags);
        dest.writeString(this.timeLineString);
        dest.writeString(this.mergeCellString);
        dest.writeParcelable(this.mergeCell, flags);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Any field added to one side must
     * be added at the same point on the other side.
     */
    protected Section(Parcel in) {
        this.centerCycle = in.readByte() != 0;
        this.bTitle = in.readByte() != 0;
        this.showTitle = in.readByte() != 0;
        this.topSection = in.readByte() != 0;
        this.isLinearLayout = in.readByte() != 0;
        this.isVideoGroup = in.readByte() != 0;
        this.isOutsideTitle = in.readByte() != 0;
        this.cellJsonCheck = in.readByte() != 0;
        this.position = in.readInt();
        this.marginLeft = in.readInt();
        this.marginTop = in.readInt();
        this.marginRight = in.readInt();
        this.marginBottom = in.readInt();
        this.mergeHeight = in.readInt();
        this.sectionType = in.readInt();
        this.pageLevel = in.readInt();
        this.listSEQ = in.readInt();
        this.useRow = in.readInt();
        this.sectionTypeName = in.readString();
        this.title = in.readString();
        this.videoImageUrl = in.readString();
        // CustomItem.CREATOR rebuilds each element, so CustomItem has to stay Parcelable with a
        // matching write and read order.
        this.customItemList = in.createTypedArrayList(CustomItem.CREATOR);
        this.childTabIndex = in.readString();
        // The class loader lets the Parcel find the concrete Parcelable class that was recorded
        // when the nested Section was written. A null nested Section is read back as null.
        this.sectionTitle = in.readParcelable(Section.class.getClassLoader());
        this.sectionList = in.readParcelable(Section.class.getClassLoader());
        this.timeLineString = in.readString();
        this.mergeCellString = in.readString();
        this.mergeCell = in.readParcelable(MergeCell.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR field to rebuild Sections from a Parcel, either singly or
     * as arrays.
     */
    public static final Parcelable.Creator<Section> CREATOR = new Parcelable.Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel source) {
            return new Section(source);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    /**
     * Every listed field takes part in the comparison, including transient ones such as position
     * and listSEQ. Two Sections loaded from the same JSON but placed at different positions are
     * therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Section)) return false;

        Section section = (Section) o;

        if (centerCycle != section.centerCycle) return false;
        if (bTitle != section.bTitle) return false;
        if (showTitle != section.showTitle) return false;
        if (topSection != section.topSection) return false;
        if (isLinearLayout != section.isLinearLayout) return false;
        if (isVideoGroup != section.isVideoGroup) return false;
        if (isOutsideTitle != section.isOutsideTitle) return false;
        if (cellJsonCheck != section.cellJsonCheck) return false;
        if (position != section.position) return false;
        if (marginLeft != section.marginLeft) return false;
        if (marginTop != section.marginTop) return false;
        if (marginRight != section.marginRight) return false;
        if (marginBottom != section.marginBottom) return false;
        if (mergeHeight != section.mergeHeight) return false;
        if (sectionType != section.sectionType) return false;
        if (pageLevel != section.pageLevel) return false;
        if (listSEQ != section.listSEQ) return false;
        if (useRow != section.useRow) return false;
        if (sectionTypeName != null ? !sectionTypeName.equals(section.sectionTypeName) : section.sectionTypeName != null)
            return false;
        if (title != null ? !title.equals(section.title) : section.title != null) return false;
        if (videoImageUrl != null ? !videoImageUrl.equals(section.videoImageUrl) : section.videoImageUrl != null)
            return false;
        // ArrayList.equals compares elements in order using CustomItem.equals, so the same items
        // in a different order make two Sections unequal.
        if (customItemList != null ? !customItemList.equals(section.customItemList) : section.customItemList != null)
            return false;
        if (childTabIndex != null ? !childTabIndex.equals(section.childTabIndex) : section.childTabIndex != null)
            return false;
        // The comparison recurses into the nested Sections, so the cost grows with the depth of
        // nesting.
        if (sectionTitle != null ? !sectionTitle.equals(section.sectionTitle) : section.sectionTitle != null)
            return false;
        if (sectionList != null ? !sectionList.equals(section.sectionList) : section.sectionList != null)
            return false;
        if (timeLineString != null ? !timeLineString.equals(section.timeLineString) : section.timeLineString != null)
            return false;
        if (mergeCellString != null ? !mergeCellString.equals(section.mergeCellString) : section.mergeCellString != null)
            return false;
        return mergeCell != null ? mergeCell.equals(section.mergeCell) : section.mergeCell == null;

    }

    @Override
    public int hashCode() {
        int result = (centerCycle ? 1 : 0);
        result = 31 * result + (bTitle ? 1 : 0);
        result = 31 * result + (showTitle ? 1 : 0);
        result = 31 * result + (topSection ? 1 : 0);
        result = 31 * result + (isLinearLayout ? 1 : 0);
        result = 31 * result + (isVideoGroup ? 1 : 0);
        result = 31 * result + (isOutsideTitle ? 1 : 0);
        result = 31 * result + (cellJsonCheck ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + marginLeft;
        result = 31 * result + marginTop;
        result = 31 * result + marginRight;
        result = 31 * result + marginBottom;
        result = 31 * result + mergeHeight;
        result = 31 * result + sectionType;
        result = 31 * result + pageLevel;
        result = 31 * result + listSEQ;
        result = 31 * result + useRow;
        result = 31 * result + (sectionTypeName != null ? sectionTypeName.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (videoImageUrl != null ? videoImageUrl.hashCode() : 0);
        // ArrayList.hashCode combines each CustomItem's hash. If an item changes while the Section
        // is a key in a HashMap or HashSet, later lookups will miss it.
        result = 31 * result + (customItemList != null ? customItemList.hashCode() : 0);
        result = 31 * result + (childTabIndex != null ? childTabIndex.hashCode() : 0);
        result = 31 * result + (sectionTitle != null ? sectionTitle.hashCode() : 0);
        result = 31 * result + (sectionList != null ? sectionList.hashCode() : 0);
        result = 31 * result + (timeLineString != null ? timeLineString.hashCode() : 0);
        result = 31 * result + (mergeCellString != null ? mergeCellString.hashCode() : 0);
        result = 31 * result + (mergeCell != null ? mergeCell.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Section{" +
                "centerCycle=" + centerCycle +
                ", bTitle=" + bTitle +
                ", showTitle=" + showTitle +
                ", topSection=" + topSection +
                ", isLinearLayout=" + isLinearLayout +
                ", isVideoGroup=" + isVideoGroup +
                ", isOutsideTitle=" + isOutsideTitle +
                ", cellJsonCheck=" + cellJsonCheck +
                ", position=" + position +
                ", marginLeft=" + marginLeft +
                ", marginTop=" + marginTop +
                ", marginRight=" + marginRight +
                ", marginBottom=" + marginBottom +
                ", mergeHeight=" + mergeHeight +
                ", sectionType=" + sectionType +
                ", pageLevel=" + pageLevel +
                ", listSEQ=" + listSEQ +
                ", useRow=" + useRow +
                ", sectionTypeName='" + sectionTypeName + '\'' +
                ", title='" + title + '\'' +
                ", videoImageUrl='" + videoImageUrl + '\'' +
                ", customItemList=" + customItemList +
                ", childTabIndex='" + childTabIndex + '\'' +
                ", sectionTitle=" + sectionTitle +
                ", sectionList=" + sectionList +
                ", timeLineString='" + timeLineString + '\'' +
                ", mergeCellString='" + mergeCellString + '\'' +
                ", mergeCell=" + mergeCell +
                '}';
    }
}
