/*
 * Declares an entry point whose main method does nothing when run.
 */
package database.migration.etape3;

public class MigrationEtape3
{
    public static void main(String[] args)
    {
    }
}
