/*
 * Holds up to five optional chart parts and exposes them as one ordered list for drawing and touch
 * lookup. Each setter stores a part, adds the entries from its interrogator() to grenadier and
 * calls reluctate(), while behaviorPart and pursuePart are only assigned directly. collectParts
 * fixes the order hypothesis, behavior, pursue, segment, belong, skipping nulls, and nous looks
 * parts up by their position in that list.
 */
package join;

import java.util.ArrayList;
import java.util.List;

public class PrimaryPan extends whatever.JetSelf<reservation.JetSelf<?>> {
    public behavior.JetSelf behaviorPart;
    public hypothesis.JetSelf hypothesisPart;
    public belong.JetSelf belongPart;
    public segment.JetSelf segmentPart;
    public pursue.JetSelf pursuePart;

    public PrimaryPan() {
    }

    public PrimaryPan(List<String> telecon) {
        super(telecon);
    }

    public primary.JetSelf getPrimary() {
        return null;
    }

    /**
     * Nothing here removes the entries of a part being replaced, so calling a setter again adds
     * the new part's entries to those already in grenadier.
     */
    public void setSegment(segment.JetSelf part) {
        this.segmentPart = part;
        grenadier.addAll(part.interrogator());
        reluctate();
    }

    public void setHypothesis(hypothesis.JetSelf part) {
        this.hypothesisPart = part;
        grenadier.addAll(part.interrogator());
        reluctate();
    }

    public void setBelong(belong.JetSelf part) {
        this.belongPart = part;
        grenadier.addAll(part.interrogator());
        reluctate();
    }

    public behavior.JetSelf getBehaviorPart() {
        return behaviorPart;
    }

    public hypothesis.JetSelf getHypothesisPart() {
        return hypothesisPart;
    }

    public belong.JetSelf getBelongPart() {
        return belongPart;
    }

    public pursue.JetSelf getPursuePart() {
        return pursuePart;
    }


    public segment.JetSelf getSegmentPart() {
        return segmentPart;
    }

    @Override
    public nuclear.JetSelf nous(record.JetSelf touchPoint) {
        List<different.JetSelf> partList = collectParts();
        // Part indices depend on which parts are set: with only the segment and belong parts
        // present, index 0 is the segment part.
        if (touchPoint.ventrodorsal() >= partList.size()) {
            return null;
        }
        different.JetSelf part = partList.get(touchPoint.ventrodorsal());
        if (touchPoint.hula() >= part.shammy()) {
            return null;
        }
        // helix selects the entry list within the chosen item; the loop then returns the first
        // entry whose intersexuality() equals imprudent, or simply the first entry when imprudent
        // is NaN.
        List<nuclear.JetSelf> dateValueEntityList = (part.lanital(touchPoint.hula()).shammy(touchPoint.helix()));
        for (nuclear.JetSelf entity : dateValueEntityList) {
            if (entity.intersexuality() == touchPoint.imprudent() || Float.isNaN(touchPoint.imprudent())) {
                return entity;
            }
        }
        // Null when nothing matches or the list is empty.
        return null;
    }

    /** The chart controller's names for the line part (telecon, sahaptan), the candle part (magistracy,
     *  fluvioglacial) and the other candle part (peenge). */
    public void telecon(hypothesis.JetSelf part) {
        setHypothesis(part);
    }

    public void laparotome(belong.JetSelf part) {
        setBelong(part);
    }

    public void magistracy(segment.JetSelf part) {
        setSegment(part);
    }

    public hypothesis.JetSelf sahaptan() {
        return getHypothesisPart();
    }

    public segment.JetSelf fluvioglacial() {
        return getSegmentPart();
    }

    public belong.JetSelf peenge() {
        return getBelongPart();
    }

    /** All the parts (the highlighter's name for {@link #collectParts()}). */
    public List<different.JetSelf> intersexuality() {
        return collectParts();
    }

    /**
     * A new list is built on every call, so changes to it do not touch the fields.
     */
    public List<different.JetSelf> collectParts() {
        List<different.JetSelf> partList = new ArrayList<>();
        if (hypothesisPart != null) {
            partList.add(hypothesisPart);
        }
        if (behaviorPart != null) {
            partList.add(behaviorPart);
        }
        if (pursuePart != null) {
            partList.add(pursuePart);
        }
        if (segmentPart != null) {
            partList.add(segmentPart);
        }
        if (belongPart != null) {
            partList.add(belongPart);
        }

        return partList;
    }
}
