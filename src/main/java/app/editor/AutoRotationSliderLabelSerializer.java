/*
 * Converts the auto-rotation slider label model and its parameter between objects and XML elements
 * in one fixed namespace, in both directions. readElement checks the current DOM node and, for a
 * matching element name, builds a model or a parameter from its attributes. Any attribute that is
 * absent or not a number falls back to its own default. writeElement emits whichever of the two
 * types the context item is, using the same element-name constants and attribute names, so a
 * rename on one side must be mirrored on the other for files to read back.
 */
package app.editor;

import app.io.graphml.read.GraphmlDeserializer;
import app.io.graphml.read.ReadContext;
import app.io.graphml.read.ReadException;
import app.io.graphml.write.GraphmlSerializer;
import app.io.graphml.write.WriteContext;
import app.io.graphml.write.WriteException;
import app.io.graphml.write.XmlWriter;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reads and writes {@link AutoRotationSliderLabelModel} and {@link AutoRotationSliderLabelParameter}
 * objects as GraphML elements.
 */
public final class AutoRotationSliderLabelSerializer implements GraphmlDeserializer, GraphmlSerializer {

  /**
   * Shared by readElement and writeElement, so both sides always agree on the parameter element's
   * local name.
   */
  private static final String parameterElementName = "AutoRotationSliderEdgeLabelModelParameter"; //$NON-NLS-1$
  private static final String modelElementName = "AutoRotationSliderEdgeLabelModel"; //$NON-NLS-1$

  /**
   * Only element nodes in the expected namespace with one of the two known local names produce a
   * result; for anything else the context's result is left unset.
   */
  public void readElement( final ReadContext context ) throws ReadException {
    final Node node = context.getCurrentNode();
    // Text, comment and other non-element nodes fall through with no result.
    if( node.getNodeType() == Node.ELEMENT_NODE && "http://www.yworks.com/xml/graphml".equals( node.getNamespaceURI() ) ) {
      final String localName = node.getLocalName();
      if( modelElementName.equals( localName ) ) {
        final NamedNodeMap attributes = node.getAttributes();
        // Each value starts at its default and is replaced only by a successful parse, so an
        // anchorRatioX of "abc" leaves 0.5 instead of failing the whole read.
        double anchorRatioX = 0.5d;
        final Node anchorRatioXNode = attributes.getNamedItem( "anchorRatioX" );
        if( anchorRatioXNode != null ) {
          try{
            anchorRatioX = Double.parseDouble( anchorRatioXNode.getNodeValue() );
          } catch( final NumberFormatException nfe ) {
            // keep the default
          }
        }
        double anchorRatioY = 0.5d;
        final Node anchorRatioYNode = attributes.getNamedItem( "anchorRatioY" );
        if( anchorRatioYNode != null ) {
          try{
            anchorRatioY = Double.parseDouble( anchorRatioYNode.getNodeValue() );
          } catch( final NumberFormatException nfe ) {
            // keep the default
          }
        }
        double angle = 0;
        final Node angleNode = attributes.getNamedItem( "angle" );
        if( angleNode != null ) {
          try{
            angle = Double.parseDouble( angleNode.getNodeValue() );
          } catch( final NumberFormatException nfe ) {
            // keep the default
          }
        }
        double density = 1.0d;
        final Node densityNode = attributes.getNamedItem( "density" );
        if( densityNode != null ) {
          try{
            density = Double.parseDouble( densityNode.getNodeValue() );
          } catch( final NumberFormatException nfe ) {
            // keep the default
          }
        }
        double distance = 0.0d;
        final Node distanceNode = attributes.getNamedItem( "distance" );
        if( distanceNode != null ) {
          try{
            distance = Double.parseDouble( distanceNode.getNodeValue() );
          } catch( final NumberFormatException nfe ) {
            // keep the default
          }
        }
        // The model is built only after all five values are resolved, so a missing attribute still
        // reaches the model as its default; for example, no density attribute gives density 1.0.
        AutoRotationSliderLabelModel model = new AutoRotationSliderLabelModel();
        model.setAnchorRatioX(anchorRatioX);
        model.setAnchorRatioY(anchorRatioY);
        model.setAngle(angle);
        model.setDensity(density);
        model.setDistance(distance);
        context.setResult(model);
      } else if( parameterElementName.equals( localName ) ) {
        final NamedNodeMap attributes = node.getAttributes();
        // Parameter defaults are ratio 0.5 and segment -1; segment goes through Integer.parseInt,
        // so a value such as "2.0" fails to parse and leaves -1.
        double ratio = 0.5d;
        final Node ratioNode = attributes.getNamedItem( "ratio" );
        if( ratioNode != null ) {
          try{
            ratio = Double.parseDouble( ratioNode.getNodeValue() );
          } catch( final NumberFormatException nfe ) {
            // keep the default
          }
        }
        int segment = -1;
        final Node segmentNode = attributes.getNamedItem( "segment" );
        if( segmentNode != null ) {
          try{
            segment = Integer.parseInt( segmentNode.getNodeValue() );
          } catch( final NumberFormatException nfe ) {
            // keep the default
          }
        }
        context.setResult(new AutoRotationSliderLabelParameter(ratio, segment));
      }
    }
  }

  /**
   * Only the two label types are written; for any other item nothing is emitted and the context is
   * not marked handled.
   */
  public void writeElement( final WriteContext context ) throws WriteException {
    final Object obj = context.getItem();
    if( obj instanceof AutoRotationSliderLabelModel) {
      final AutoRotationSliderLabelModel model = (AutoRotationSliderLabelModel) obj;
      final XmlWriter writer = context.getWriter();

      // write the model element
      writer.writeStartElement(modelElementName, "http://www.yworks.com/xml/graphml"); //$NON-NLS-1$
      // The attribute names match the ones readElement looks up, so a written model reads back
      // with the same values.
      writer.writeAttribute("anchorRatioX", model.getAnchorRatioX()); //$NON-NLS-1$
      writer.writeAttribute("anchorRatioY", model.getAnchorRatioY()); //$NON-NLS-1$
      writer.writeAttribute("angle", model.getAngle()); //$NON-NLS-1$
      writer.writeAttribute("density", model.getDensity()); //$NON-NLS-1$
      writer.writeAttribute("distance", model.getDistance()); //$NON-NLS-1$
      // The element has no children, since every value is stored as an attribute.
      writer.writeEndElement();

      // mark the item as handled
      context.setHandled(true);
    } else if( obj instanceof AutoRotationSliderLabelParameter) {
      final AutoRotationSliderLabelParameter parameter = (AutoRotationSliderLabelParameter) obj;
      final XmlWriter writer = context.getWriter();
      // write the parameter element
      writer.writeStartElement(parameterElementName, "http://www.yworks.com/xml/graphml"); //$NON-NLS-1$
      writer.writeAttribute("ratio", parameter.getRatio()); //$NON-NLS-1$
      writer.writeAttribute("segment", parameter.getSegment()); //$NON-NLS-1$
      writer.writeEndElement();

      // mark the item as handled
      context.setHandled(true);
    }
  }
}
