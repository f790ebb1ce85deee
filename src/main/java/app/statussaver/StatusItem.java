/*
 * Serializable so that a whole item can travel in an Intent extra.
 */
package app.statussaver;

import java.io.Serializable;

public class StatusItem implements Serializable {
    public String name = "";
    public String path;
    public Boolean isImage = true;
}
