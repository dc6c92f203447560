/*
 * Describes one file attached to an item, with its name, title, note and user references,
 * reference number, and active and primary settings. Values reach the private fields through the
 * nine-argument constructor or through the setters and leave through the getters. Two public
 * fields sit outside that path and are accessed directly.
 */
package com.nortevik.wms.model;

public class Struct_cFile {

    private Integer cFileId;
    private Integer cItemId;
    private String nameFile;
    private String title;
    private Integer cNoteId;
    private Integer userid;
    private String refNumber;
    /**
     * Primitive ints, so they default to 0 and cannot hold null. The code gives no particular
     * value any meaning.
     */
    private int active;
    private int primary;
    /**
     * These two public fields are not set by the constructor and have no accessors. They start as
     * 0 and null and are read and written directly.
     */
    public int cItemFileXrefId;

    public String UrlImage;

    public Struct_cFile() {

    }

    /**
     * Stores all nine values as given, without checks. Boxed arguments may be null, and their
     * getters then return null.
     */
    public Struct_cFile(Integer cFileId, Integer cItemId, String nameFile, String title, Integer cNoteId,
                        Integer userid, String refNumber, int active, int primary) {

        this.cFileId = cFileId;
        this.cItemId = cItemId;
        this.nameFile = nameFile;
        this.title = title;
        this.cNoteId = cNoteId;
        this.userid = userid;
        this.refNumber = refNumber;
        this.active = active;
        this.primary = primary;
    }

    public Integer getcFileId() {
        return cFileId;
    }

    public void setcFileId(Integer cFileId) {
        this.cFileId = cFileId;
    }

    public Integer getcItemId() {
        return cItemId;
    }

    public void setcItemId(Integer cItemId) {
        this.cItemId = cItemId;
    }

    public String getNameFile() {
        return nameFile;
    }

    public void setNameFile(String nameFile) {
        this.nameFile = nameFile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getcNoteId() {
        return cNoteId;
    }

    public void setcNoteId(Integer cNoteId) {
        this.cNoteId = cNoteId;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getPrimary() {
        return primary;
    }

    public void setPrimary(int primary) {
        this.primary = primary;
    }
}
