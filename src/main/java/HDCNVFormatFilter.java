import java.io.File;
import java.io.FileFilter;

/**
 * Picks the comma-separated input files of a directory.
 */
public class HDCNVFormatFilter implements FileFilter 
{
	/**
	 * Accepts the files whose names end in .csv
	 * @param file
	 * @return boolean
	 */
	public boolean accept(File file) 
	{
		// The match is case-sensitive, so names ending in ".CSV" are skipped.
		return file.getName().endsWith(".csv");
	}
}//class
