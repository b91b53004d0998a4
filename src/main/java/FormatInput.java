import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;

/**
 * Reads the sample data typed on the Extra tab and the input files of the
 * layout the Input tab describes.
 */
public class FormatInput 
{
	// The required columns, in the order the header line must give them.
	private static final String[] REQUIRED_COLUMNS = {"ID", "Chromosome", "Start", "End", "Sample", "Type"};

	// Empty until sample data is submitted, so every CNV is "unknown" until then.
	public static LinkedList<SampleInfo> samples = new LinkedList<SampleInfo>();
	
	/**
	 * Builds the sample list anew from the text, one sample per line as "number, genotype, tissue"
	 * @param sampleText
	 */
	public static void createSampleList(String sampleText) 
	{
		// Replaces any earlier list, so submitting again drops the earlier samples.
		samples = new LinkedList<SampleInfo>();
		// Each line needs three comma-separated fields with a numeric first field, or parsing
		// throws. Fields after the third are ignored.
		for (String line : sampleText.split("\n")) 
		{
			String[] fields = line.split(",");
			samples.add(new SampleInfo(Double.parseDouble(fields[0].trim()), fields[1].trim(), fields[2].trim()));
		}
	}
	
	/**
	 * Takes in the file name, checks its header, and adds each CNV in it as a vertex of the graph.
	 * 
	 * @param fileName
	 * @throws HDCNVInputException when the header does not start with the required columns
	 */
	public static void parseFile(String fileName) throws HDCNVInputException 
	{
		try 
		{
			BufferedReader inFileReader = new BufferedReader(new FileReader(fileName));
			try 
			{
				String line = inFileReader.readLine();
				// An empty file yields an empty header and so fails the check below.
				String[] header = (line == null) ? new String[0] : line.split(",");
				for (int index = 0; index < REQUIRED_COLUMNS.length; index++) 
				{
					// Only the first six columns are checked, trimmed and case-sensitive. Any
					// further columns are accepted.
					if (header.length <= index || !header[index].trim().equals(REQUIRED_COLUMNS[index]))
						throw new HDCNVInputException("The file " + fileName + " does not start with the required header:\n"
								+ String.join(",", REQUIRED_COLUMNS) + " followed by any optional columns.");
				}
				
				while ((line = inFileReader.readLine()) != null) 
				{
					// The -1 limit keeps empty trailing fields, so blank optional columns at the
					// end of a line still occupy their places.
					String[] fields = line.split(",", -1);
					
					CNV temp = new CNV();
					// A non-numeric ID, start, end or sample throws NumberFormatException, which
					// is not caught here.
					temp.setID(Integer.parseInt(fields[0].trim()));
					temp.setChromo(fields[1].trim());
					temp.setStart(Integer.parseInt(fields[2].trim()));
					temp.setEnd(Integer.parseInt(fields[3].trim()));
					temp.setSampleID(Integer.parseInt(fields[4].trim()));
					temp.setCNType(fields[5].trim());
					// A CNV from 100 to 200 has length 100
					temp.setLength(temp.getEnd() - temp.getStart());
					
					// the optional columns are kept only when they are to be reprinted
					if (HDCNV_GUI.extraInfo) 
					{
						// Joins extraColumns fields after the six required ones. For example, 0.9
						// and pc with extraColumns 2 give "0.9,pc". extraColumns must be at least
						// 1 and no more than the row has.
						String extra = fields[REQUIRED_COLUMNS.length];
						for (int index = REQUIRED_COLUMNS.length + 1; index < REQUIRED_COLUMNS.length + HDCNV_GUI.extraColumns; index++)
							extra += "," + fields[index];
						temp.setExtra(extra);
					}
					
					// get the tissue and genotype
					temp.setTissueAndGeno();
					
					// add this entry to the structure
					BuildGraph.CNVGraph.addVertex(temp);
					BuildGraph.numOfNodes++;
				}
			} 
			finally 
			{
				// Closes the reader also when the header check throws.
				inFileReader.close();
			}
		} 
		catch (IOException e) 
		{
			// CNVs added before an IOException stay in the graph.
			System.out.println("Error :" + e.getMessage());
		}
	}
}//class
