/*
 * Pairs a display label with a non-null date; equality compares labels exactly and dates after
 * DateUtils.normalize, and toString shows only the label.
 */
package app.util;

import dates.DateUtils;

import java.util.Date;

public final class LabeledDate {
    public final String label;
    public final Date date;

    public LabeledDate(String label, Date date) {
        this.label = label;
        this.date = date;
        // The fields are assigned before this check, so the message can report both values, but a
        // null date still aborts construction.
        if (date == null) {
            throw new IllegalArgumentException("null value provided. label=[" + label + "], date=[" + date + "]");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof LabeledDate)) {
            return false;
        }
        LabeledDate other = (LabeledDate) object;
        return this.label.equals(other.label) && DateUtils.normalize(this.date).compareTo(DateUtils.normalize(other.date)) == 0;
    }

    @Override
    public final int hashCode() {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
