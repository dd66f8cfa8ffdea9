/*
 * Holds one segment value for a BendController. The span from start to the initial value fixes an
 * allowed direction, and computeValue turns a displacement into start plus delta or clamps it to
 * start. setValue stores the first result and reports later results that differ to the owner.
 */
package app.editor;

/**
 * A segment value that is moved by displacements relative to a start value.
 * Changes after the first one are reported to the owner.
 */
final class Segment
{
	
	final BendController owner;
	final double start;
	final double span;
	private double value;
	private boolean started;
	
	Segment(BendController owner, double start, double initialValue)
	{
		this.owner = owner;
		this.start = start;
		this.value = initialValue;
		// This must follow the value assignment; the sign of span sets the allowed direction, and
		// a zero span allows both directions.
		this.span = value-start;
	}
	
	/**
	 * Returns the currently stored value of the segment.
	 * 
	 * @return the stored value.
	 */
	double getValue()
	{
		return value;
	}
	
	/**
	 * Computes the value for a displacement. If the delta points against the
	 * direction from start to the initial value, the start is returned.
	 *  
	 * @param delta Displacement for the value.
	 * @return start if the delta points against the span, otherwise start+delta.
	 */
	double computeValue(double delta)
	{
		// Example: with start 10 and initial value 30 the span is 20, so a delta of -5 gives 10
		// and a delta of 7 gives 17.
		if(delta<0 && span>0 ||
			 delta>0 && span<0) {
			if(!ToolContext.debug) {
				return 	start;
			}
		}
		return start+delta;
	}
	
	/**
	 * Stores the value for a delta on the first call; on later calls the
	 * owner is notified if the value would change.
	 * 
	 * @param delta Displacement for value.
	 * @see #computeValue
	 */
	void setValue(double delta)
	{
		double current = computeValue(delta);
		if(this.started) {
			// Later calls compare with the stored value and call segmentChanged only when the
			// result differs.
			if(this.value==current) {
				return;
			}
			owner.segmentChanged();
			if(!ToolContext.debug) {
				return;
			}
		}
		this.value = current;
		this.started = true;
	}
	
}
