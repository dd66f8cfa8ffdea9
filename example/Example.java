/*
 * Opens a frame with a GraphViewPanel that shows example/graph.graphml, loaded through a
 * DocumentLoader and laid out in a grid. With a file name as argument it saves the window as a
 * PNG image there and exits.
 */
import java.awt.BorderLayout;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import app.editor.DocumentLoader;
import app.editor.EditorGraph;
import app.editor.GraphViewPanel;
import app.editor.ZoomControl;
import h.io.Source;

public class Example {
    public static void main(String[] args) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            EditorGraph graph = new EditorGraph();
            GraphViewPanel view = new GraphViewPanel(graph);
            JFrame frame = new JFrame("Graph editor example");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(new ZoomControl(view), BorderLayout.NORTH);
            frame.add(view, BorderLayout.CENTER);
            frame.setSize(400, 300);
            frame.setVisible(true);
            new DocumentLoader().loadDocument(new Source(new File("example/graph.graphml")), view, graph,
                    false, true, g -> System.out.println("Loaded " + g.nodeCount() + " nodes"), () -> {
                        if (args.length > 0) {
                            save(frame, new File(args[0]));
                        }
                    });
        });
    }

    private static void save(JFrame frame, File file) {
        SwingUtilities.invokeLater(() -> {
            BufferedImage image = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);
            frame.paint(image.getGraphics());
            try {
                ImageIO.write(image, "png", file);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            System.exit(0);
        });
    }
}
