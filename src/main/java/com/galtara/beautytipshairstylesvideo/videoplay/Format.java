package com.galtara.beautytipshairstylesvideo.videoplay;

/**
 * Represents a format by its numeric id.
 */
public class Format {

    protected int mId;

    /**
     * Creates a representation for this format based on the given data.
     * @param pFormatString the format string (e.g. "141/47"); only the part before the first "/" is used.
     */
    public Format(String pFormatString) {
        // "141/47" gives 141, and "22" without a slash gives 22. A null argument throws
        // NullPointerException, and a non-integer leading part throws NumberFormatException.
        mId = Integer.parseInt(pFormatString.split("/")[0]);
    }

    /**
     * Creates a representation for this format based on the id given.
     * @param pId the format id.
     */
    public Format(int pId) {
        mId = pId;
    }

    /**
     * @return the format id.
     */
    public int getId() {
        return mId;
    }

    @Override
    public boolean equals(Object pObject) {
        // Only the id is compared, so new Format("141/47") equals new Format(141).
        return pObject instanceof Format && ((Format) pObject).mId == mId;
    }

    @Override
    public int hashCode() {
        return mId;
    }
}
