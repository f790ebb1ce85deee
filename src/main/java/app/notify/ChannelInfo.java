/*
 * Pairs a notification channel id with its display name.
 */
package app.notify;

public class ChannelInfo {
    public String id;
    public String name;
    public ChannelInfo(String id, String name){
        this.id = id;
        this.name = name;
    }
}
