/*
 * Stand-in for the data-binding compiler, which no registry here serves. The build runs it as
 * "java BindingGenerator.java <layout folder> <output folder>": for each plain layout it writes
 * com.pelvovel.mentalhealthtest.databinding.<Layout>Binding with a public final field for each
 * android:id, typed as the view in the layout and set by findViewById.
 */
package androidx.databinding;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

public class BindingGenerator {
    static final String PACKAGE = "com.pelvovel.mentalhealthtest";

    public static void main(String[] args) throws Exception {
        File out = new File(args[1], PACKAGE.replace('.', '/') + "/databinding");
        out.mkdirs();
        for (File layout : new File(args[0]).listFiles()) {
            String name = camelCase("_" + layout.getName().replace(".xml", "")) + "Binding";
            StringBuilder fields = new StringBuilder(), finds = new StringBuilder();
            NodeList views = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(layout).getElementsByTagName("*");
            for (int i = 0; i < views.getLength(); i++) {
                Element view = (Element) views.item(i);
                String id = view.getAttribute("android:id").replaceFirst("^@\\+?id/", "");
                if (id.isEmpty()) continue;
                String type = view.getTagName();
                if (!type.contains(".")) type = (type.equals("View") ? "android.view." : "android.widget.") + type;
                fields.append("    public final ").append(type).append(' ').append(camelCase(id)).append(";\n");
                finds.append("        ").append(camelCase(id)).append(" = root.findViewById(R.id.").append(id).append(");\n");
            }
            Files.writeString(new File(out, name + ".java").toPath(), "package " + PACKAGE + ".databinding;\n\n"
                    + "import " + PACKAGE + ".R;\n\n"
                    + "public class " + name + " extends androidx.databinding.ViewDataBinding {\n" + fields
                    + "\n    public " + name + "(android.view.View root) {\n        super(root);\n" + finds + "    }\n}\n");
        }
    }

    /** fragment_home -> FragmentHome when it starts with "_", btn_next -> btnNext otherwise. */
    static String camelCase(String name) {
        Matcher matcher = Pattern.compile("_([a-z0-9])").matcher(name);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) matcher.appendReplacement(result, matcher.group(1).toUpperCase());
        return matcher.appendTail(result).toString();
    }
}
