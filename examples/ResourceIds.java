/**
 * Prints the ids that R holds for each type/name argument, e.g.
 * java -cp target/classes examples/ResourceIds.java layout/activity_start styleable/MapAttrs
 */
public class ResourceIds {

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            // The limit of 2 keeps any later slashes in the name, and an argument with no slash
            // leaves a single element, so reading typeAndName[1] throws
            // ArrayIndexOutOfBoundsException and is reported as not in the table.
            String[] typeAndName = arg.split("/", 2);
            Object value;
            try {
                Class<?> type = Class.forName("com.dordador.photomixup.effects.R$" + typeAndName[0]);
                value = type.getField(typeAndName[1]).get(null);
            } catch (ClassNotFoundException | NoSuchFieldException | ArrayIndexOutOfBoundsException e) {
                System.out.println(arg + ": not in the table");
                continue;
            }
            StringBuilder line = new StringBuilder(arg);
            // Styleable sets are int arrays while other fields come back from get as a boxed
            // Integer, and wrapping that one int lets both print through the same loop.
            for (int id : value instanceof int[] ? (int[]) value : new int[] {(Integer) value}) {
                // The format pads each id to eight hex digits, so 42 prints as 0x0000002a.
                line.append(String.format(" 0x%08x", id));
            }
            System.out.println(line);
        }
    }
}
