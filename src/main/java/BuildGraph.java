import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import org.jgrapht.UndirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.SimpleGraph;

public class BuildGraph 
{

	public static UndirectedGraph<CNV, DefaultEdge> CNVGraph;
	public static int[][] adjacencyMatrix;
	
	public static int numOfNodes;
	public static int numOfColumns;
	
	public static double overlapPercent;
	public static double familyPercent;
	
	public static boolean graphFiles;
	public static boolean trackFiles;
	
	/**
	 * Creates a graph to the overlap percent given, and uses the family percent to group family members
	 * @param fileName
	 * @throws HDCNVInputException 
	 */
	public static void buildGraphFromFile (String fileName) throws HDCNVInputException 
		{
			// A fresh graph and node count are made per file, so nothing carries over from the
			// previous file processed in the same run.
			CNVGraph = new SimpleGraph<CNV, DefaultEdge>(DefaultEdge.class);
			numOfNodes= 0;

			//parse the CNV into graph vertexes
			FormatInput.parseFile(fileName);
			
			// The matrix is sized after parsing because numOfNodes is only known once every vertex
			// is added; IDs are used as 1-based indexes, so an ID above numOfNodes or below 1
			// fails when an edge is set.
			adjacencyMatrix = new int[numOfNodes][numOfNodes];
			
			// Percentages arrive as 0 to 100, so 50 becomes 0.5 here.
			double overlapMultiplier = overlapPercent/100;
			double familyMultiplier = familyPercent/100;
			
			
			Set<CNV> vertexSet1 = CNVGraph.vertexSet();
			Set<CNV> vertexSet2 = CNVGraph.vertexSet();
			Iterator<CNV> outerIt = vertexSet1.iterator();
			Iterator<CNV> innerIt = vertexSet2.iterator();

			
			
			CNV currentOuter = null;
			CNV currentInner = null;
			
			//builds edges based on the overlap formula
			while(outerIt.hasNext()) 
			{
				// The inner iterator is restarted for every outer vertex, so each ordered pair of
				// vertices is visited once.
				innerIt = vertexSet2.iterator();
				currentOuter = outerIt.next();
				
				int outerEnd = currentOuter.getEnd();
				int outerLength = currentOuter.getLength();
				
				while(innerIt.hasNext()) 
				{
					currentInner = innerIt.next();
					
					int innerStart = currentInner.getStart();
					int innerLength = currentInner.getLength();
					
					//if a CNV doesn't overlap to it's self, both lie on the same chromosome
					//and if at least the inner start happens before the outer ends
					if((currentInner.getID() > currentOuter.getID()) && currentInner.getChromo().equals(currentOuter.getChromo())
						&& (innerStart < outerEnd)) 
					{
						// This takes the overlap as running from the inner start to the outer end.
						// For outer 100 to 200 and inner 150 to 300 the shared length is 50; with
						// lengths 100 and 150 and a 50 percent overlap, the thresholds are 50 and
						// 75, so 50 meets the outer one and an edge is added.
						int sharedLength = outerEnd - innerStart;
									
						//does the overlap qualify to be an edge
						double outerOverlapAmount = outerLength * overlapMultiplier;
						double innerOverlapAmount = innerLength * overlapMultiplier;
						

						//if the CNV overlap enough to share an edge
						//then adds an edge of not already existing
						if(((sharedLength >= outerOverlapAmount) || (sharedLength >= innerOverlapAmount)) && 
							!CNVGraph.containsEdge(currentOuter, currentInner)) 
						{
							// The edge is added with inner first, and both directions are checked
							// before adding.
							if (!CNVGraph.containsEdge(currentInner, currentOuter))
								addEdge(currentInner, currentOuter);
						
							//add as a family member if it fits either of the family formulas
							double familyOverlapAmountOuter = outerLength * familyMultiplier;
							double familyOverlapAmountInner = innerLength * familyMultiplier;
							
							// Family is only tested for pairs that already qualified as an edge,
							// so with a family percent at or below the overlap percent every edge
							// pair is also family.
							if((sharedLength >= familyOverlapAmountOuter) || (sharedLength >= familyOverlapAmountInner)) 
								addFamily(currentOuter, currentInner);
						}						
					}
				}
			}
		}
	
	
	/**
	 * Adds an edge to the graph and to the adjacencyMatrix
	 * @param currentOuter
	 * @param currentInner
	 */
	private static void addEdge(CNV currentOuter, CNV currentInner) 
	{
		CNVGraph.addEdge(currentOuter, currentInner);
		// IDs are 1-based, so ID 1 maps to row and column 0; both cells are set to keep the matrix
		// symmetric.
		adjacencyMatrix[currentOuter.getID()-1][currentInner.getID()-1] = 1;
		adjacencyMatrix[currentInner.getID()-1][currentOuter.getID()-1] = 1;
	}

	
	/**
	 * Adds two family members the a CNV object
	 * @param currentOuter
	 * @param currentInner
	 */
	private static void addFamily(CNV currentOuter, CNV currentInner) 
	{
		// The list is created lazily on first use, since addFamilyMember writes to it directly.
		if(currentOuter.family == null) currentOuter.initializeFamily();
			currentOuter.addFamilyMember(currentInner.getID());
		
		if(currentInner.family == null) currentInner.initializeFamily();
			currentInner.addFamilyMember(currentOuter.getID());
	}


	/**
	 * Takes in the file name, and adds each CNV in it as a vertex of the graph.
	 * 
	 * @param filename
	 */
	public static void parseFile(String filename) 
	{
	
		BufferedReader inFileReader = null;

		String line = null;
		
		// Open the file for reading
		// Ignore the header line
		try 
		{
			inFileReader = new BufferedReader(new FileReader(filename));
			// The first read discards the header line, and the second read holds the first data
			// row.
			line = inFileReader.readLine();
			line = inFileReader.readLine();
		} 
		catch (Exception e) //catch exception if any
		{
			System.out.println("Error :" + e.getMessage());
		}
	
		// reads the data from the input file and stores it in the appropriate structure	
		while (line != null) 
		{
			// token on the comma
			StringTokenizer st = new StringTokenizer(line, ",");
	
			// Each row needs ten comma-separated fields in this order; fewer fields throw
			// NoSuchElementException and a non-numeric field throws NumberFormatException.
			CNV temp = new CNV();
			
			temp.setID( Integer.parseInt(st.nextToken()) );
			temp.setChromo(st.nextToken());
			
			temp.setStart(Integer.parseInt(st.nextToken()));
			temp.setEnd(Integer.parseInt(st.nextToken()));

			temp.setSampleID( (Integer.parseInt(st.nextToken())));
			temp.setCNType(st.nextToken());
			
			temp.setLength(Integer.parseInt(st.nextToken()));
			temp.setMarkers((Integer.parseInt(st.nextToken())));
			
			temp.setpValue( (Double.parseDouble(st.nextToken())));
			temp.setKnownSNPs((Integer.parseInt(st.nextToken())));
		   
			// get the tissue and genotype
			temp.setTissueAndGeno();
			
			// add this entry to the structure
			CNVGraph.addVertex(temp);
			// The count drives the adjacency matrix size, so it must match the number of vertices
			// added.
			numOfNodes++;
			
			//read the next line in from the file and loop around to the other info
			try 
			{
				line = inFileReader.readLine();
			} 
			catch (Exception e) { 
				System.out.println("Error: " + e.getMessage()); 
				}
		} //end while
			
		try 
		{
			inFileReader.close();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}	
	
	/**
	 * Will change all the input files in the inputted directory
	 * @param inputName
	 * @param overlapPer
	 * @param familyOverlapPer
	 * @param graph
	 * @param track
	 * @throws HDCNVInputException 
	 */
	public static void processDirectory(String inputName, double overlapPer, double familyOverlapPer,
			boolean graph, boolean track) throws HDCNVInputException 
	{
		
		//define the variables to the parameters
		overlapPercent = overlapPer;
		BuildGraph.familyPercent = familyOverlapPer;
		graphFiles = graph;
		trackFiles = track;
		
		// creates the output file for .txt and .svg files
		File outputDirectory = new File(inputName + "Output");
		
		// try to create the directory
		try 
		{
			// mkdir only creates one level and returns false when the directory already exists, so
			// the message also shows on reruns.
			if(outputDirectory.mkdir())
				System.out.println("Directory Created");
			else
				System.out.println("Directory " + inputName + "Output" + " is not created");
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		// creates the output file for .BED files
		if(trackFiles)
		{
			// This sits inside the output directory, so it relies on that directory having been
			// created first.
			outputDirectory = new File(inputName + "Output/UCSC_Tracks");
			// try to create the directory
			try 
			{
				if(outputDirectory.mkdir())
					System.out.println("Track Directory Created");
				else
					System.out.println("Track Directory " + inputName + "Output/UCSC_Tracks" + "  is not created");
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
			
		File testFile = new File(inputName);
		File[] allFiles = testFile.listFiles( new HDCNVFormatFilter() );
		
		// From here inputName is the output directory path with a trailing slash, and processFile
		// writes beneath it.
		inputName += "Output/";
			
		for (int index = 0; index < allFiles.length; index++) 
		{
			if(!allFiles[index].isHidden() && !allFiles[index].isDirectory()) 
			{
				try
				{
					processFile(inputName, allFiles[index].getAbsolutePath(),stripFileExtension(allFiles[index].getName()));
				}
				catch (HDCNVInputException ie) 
				{
					System.out.println("Unable to read input header from file: " + allFiles[index].getName()); 
					// Header errors are rethrown and stop the whole directory, while other
					// failures only skip the current file.
					throw ie;
				}
				catch (Exception ex) 
				{
					System.out.println ("File not created");
					ex.printStackTrace();
				}
			}
		}
		
		// summarizes the track files to one file
		if(trackFiles)
		{
			// Summaries are read from and written into the same track folder.
			inputName += "UCSC_Tracks/";
			
			testFile = new File(inputName);
			allFiles = testFile.listFiles();
			
			String outputFileName = inputName + "Summary_UCSCTrack.BED";
			FileWriter outputFile;
			BufferedWriter outputWriter;
			try
			{
				outputFile = new FileWriter(outputFileName);
				outputWriter= new BufferedWriter(outputFile);

				// statement to summarize geno tracks
				boolean first = true;
				for(int index = 0; index < allFiles.length; index++)
				{
					// Only merge track files are gathered here, and sample tracks are gathered in
					// the next loop.
					if(allFiles[index].getName().indexOf("Merge_UCSCTrack") != -1 && !allFiles[index].isDirectory())
					{
						try
						{
							// open the input file
							FileReader inputFile = new FileReader(allFiles[index]);
							BufferedReader inputReader= new BufferedReader(inputFile);
							
							// skip the header after the first file
							if(!first)
								inputReader.readLine();
							
							// copy to new data to the summarize file
							while(inputReader.ready())
								outputWriter.write(inputReader.read());
							inputReader.close();
							
							// change to not first
							if(first)
								first = !first;
							
						}// end try
						catch (Exception e)
						{
							System.out.println ("File not created");
						}// end catch
					}
				}
				
				// statement to summarize sample tracks
				first = true;
				for(int index = 0; index < allFiles.length; index++)
				{
					if(allFiles[index].getName().indexOf("Samples_UCSCTrack") != -1 && !allFiles[index].isDirectory())
					{
						try
						{
							// open the input file
							FileReader inputFile = new FileReader(allFiles[index]);
							BufferedReader inputReader= new BufferedReader(inputFile);
							
							// skip the header after the first file
							if(!first)
								inputReader.readLine();
							
							// copy to new data to the summarize file
							while(inputReader.ready())
								outputWriter.write(inputReader.read());
							inputReader.close();
							
							//change to not first
							if(first)
								first = !first;
							
						}// end try
						catch (Exception e)
						{
							System.out.println ("File not created");
						}// end catch
					}
				}
				
				// close the files
				outputWriter.close();
				
				System.out.println("Summarizing " + allFiles.length + " Track Files");
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}	

	}
	
	/**
	 * Processes each file
	 * @param inputName
	 * @param filePath
	 * @param fileNameWithOutExtension
	 * @throws HDCNVInputException 
	 */
	public static void processFile(String inputName, String filePath, String fileNameWithOutExtension) throws HDCNVInputException 
	{	
		//build graph
		BuildGraph.buildGraphFromFile(filePath);
		
		//prints output to a file
		CreateOutput.generateOutput(BuildGraph.overlapPercent, BuildGraph.familyPercent, fileNameWithOutExtension, inputName);
	}

	
	/**
	 * Removes a files extension
	 * @param s
	 * @return
	 */
	public static String stripFileExtension(String s) 
	{
		// Only the name part of the path is used. For "data.csv" the dot is at 4, so the result is
		// "data"; names with no dot, a leading dot or a trailing dot give an empty string.
		File tmpFile = new File(s);
		int whereDot = tmpFile.getName().lastIndexOf('.');
		if (0 < whereDot && whereDot <= tmpFile.getName().length() - 2 ) 
		{
			return tmpFile.getName().substring(0, whereDot);
		}
		return "";
	}

}//class
