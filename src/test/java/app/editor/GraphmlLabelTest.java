/*
 * The auto-rotation slider label model and parameter written to XML and read back through DOM.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.io.graphml.read.ReadContext;
import app.io.graphml.write.WriteContext;
import app.io.graphml.write.XmlWriter;

public class GraphmlLabelTest {
    final AutoRotationSliderLabelSerializer s = new AutoRotationSliderLabelSerializer();

    /**
     * Besides serializing, this checks that the context is marked handled exactly when output was
     * written.
     */
    private String write(Object item) throws Exception {
        StringWriter out = new StringWriter();
        WriteContext c = new WriteContext(item, new XmlWriter(out));
        s.writeElement(c);
        assertEquals(!out.toString().isEmpty(), c.isHandled());
        return out.toString();
    }

    private static Element parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness fills getNamespaceURI and getLocalName, which the last test uses;
        // without it DOM returns null for both.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
    }

    /**
     * Returns the context's result, which the last test expects to be null when the element is not
     * one the serializer reads.
     */
    private Object read(Node node) throws Exception {
        ReadContext c = new ReadContext(node);
        s.readElement(c);
        return c.getResult();
    }

    @Test
    public void modelReadsBackWithItsFiveValues() throws Exception {
        AutoRotationSliderLabelModel m = new AutoRotationSliderLabelModel();
        // The values are distinct, so two attributes swapped on the way would fail the checks.
        m.setAnchorRatioX(0.25);
        m.setAnchorRatioY(0.75);
        m.setAngle(1.5);
        m.setDensity(2);
        m.setDistance(4);
        // Round trip: model to XML text, text to a DOM element, element back to a model.
        AutoRotationSliderLabelModel r = (AutoRotationSliderLabelModel) read(parse(write(m)));
        assertEquals(0.25, r.getAnchorRatioX(), 0);
        assertEquals(0.75, r.getAnchorRatioY(), 0);
        assertEquals(1.5, r.getAngle(), 0);
        assertEquals(2, r.getDensity(), 0);
        assertEquals(4, r.getDistance(), 0);
    }

    @Test
    public void parameterReadsBackWithRatioAndSegment() throws Exception {
        AutoRotationSliderLabelParameter r = (AutoRotationSliderLabelParameter) read(
                parse(write(new AutoRotationSliderLabelParameter(0.3, 2))));
        assertEquals(0.3, r.getRatio(), 0);
        assertEquals(2, r.getSegment());
    }

    @Test
    public void missingOrNonNumericAttributesKeepDefaults() throws Exception {
        Element e = parse(write(new AutoRotationSliderLabelModel()));
        // A non-numeric anchorRatioX and a missing density both fall back to a fresh model's 0.5
        // and 1.0.
        e.setAttribute("anchorRatioX", "abc");
        e.removeAttribute("density");
        AutoRotationSliderLabelModel m = (AutoRotationSliderLabelModel) read(e);
        assertEquals(0.5, m.getAnchorRatioX(), 0);
        assertEquals(1.0, m.getDensity(), 0);
        e = parse(write(new AutoRotationSliderLabelParameter(0.3, 2)));
        // "2.0" is not read as an integer, so the segment comes back as -1 rather than 2.
        e.setAttribute("segment", "2.0");
        assertEquals(-1, ((AutoRotationSliderLabelParameter) read(e)).getSegment());
    }

    @Test
    public void otherElementsAndItemsAreLeftAlone() throws Exception {
        Element e = parse(write(new AutoRotationSliderLabelModel()));
        // First the same namespace with another local name, then the same local name in another
        // namespace: neither is read.
        assertNull(read(e.getOwnerDocument().createElementNS(e.getNamespaceURI(), "Other")));
        assertNull(read(e.getOwnerDocument().createElementNS("urn:other", e.getLocalName())));
        // A String is not a label item: nothing is written, and write() has checked that it stays
        // unhandled.
        assertEquals("", write("label"));
    }
}
