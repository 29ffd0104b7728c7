// Stands in for the library session whose id a MultiCallback event kind reads.
package session;

public class Session {
    public int id;
}
