import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.jgrapht.alg.ConnectivityInspector;
import org.jgrapht.graph.DefaultEdge;

/**
 * Writes the results of one input file: the text report, the graph drawing and the UCSC tracks.
 */
public class CreateOutput 
{
	// Orders CNVs, and merged regions by their first CNV, by start
	private static final Comparator<CNV> BY_START = new Comparator<CNV>() 
	{
		public int compare(CNV first, CNV second) 
		{
			// Ties on start fall back to ID, so CNVs sharing a start get the same order on every
			// run, whatever order the component set gives them in.
			return first.getStart() != second.getStart() ? Integer.compare(first.getStart(), second.getStart())
					: Integer.compare(first.getID(), second.getID());
		}
	};
	
	/**
	 * Writes the output files of the graph that BuildGraph.buildGraphFromFile left
	 * @param overlapPercent
	 * @param familyPercent
	 * @param fileName the input file name without its extension
	 * @param outputDirectory ends with a slash
	 */
	public static void generateOutput(double overlapPercent, double familyPercent, String fileName,
			String outputDirectory) 
	{
		// each connected component is a merged region, its CNVs and the regions ordered by start
		List<List<CNV>> regions = new ArrayList<List<CNV>>();
		// Each connected set holds at least one CNV, since a CNV with no edges forms a set of its
		// own, so get(0) below always finds one.
		for (Set<CNV> component : new ConnectivityInspector<CNV, DefaultEdge>(BuildGraph.CNVGraph).connectedSets()) 
		{
			List<CNV> region = new ArrayList<CNV>(component);
			Collections.sort(region, BY_START);
			regions.add(region);
		}
		// Regions are ordered by their first CNV's start and ID only. Chromosome is not compared,
		// so regions of different chromosomes interleave by position.
		Collections.sort(regions, new Comparator<List<CNV>>() 
		{
			public int compare(List<CNV> first, List<CNV> second) 
			{
				return BY_START.compare(first.get(0), second.get(0));
			}
		});
		
		StringBuilder report = new StringBuilder();
		report.append("HD-CNV results for " + fileName + "\n");
		report.append("Percent required for overlap: " + overlapPercent + ", percent required for family: " + familyPercent + "\n");
		
		StringBuilder mergeTrack = new StringBuilder("track name=\"" + fileName + "_Merge\" description=\"HD-CNV merged regions of " + fileName + "\"\n");
		StringBuilder samplesTrack = new StringBuilder("track name=\"" + fileName + "_Samples\" description=\"HD-CNV CNVs of " + fileName + "\" itemRgb=\"On\"\n");
		
		int number = 0;
		for (List<CNV> region : regions) 
		{
			number++;
			// After the sort the first CNV has the smallest start, and the end grows to the
			// largest end in the region. For example, 100-200 and 150-300 give 100 to 300. The
			// region number is used both as the track item's name and in the report.
			CNV merged = new CNV(number, region.get(0).getChromo(), region.get(0).getStart(), region.get(0).getEnd(), -1, "Merge");
			for (CNV cnv : region)
				merged.setEnd(Math.max(merged.getEnd(), cnv.getEnd()));
			mergeTrack.append(merged.trackString());
			
			// The numbering is shared: "Hotspot" when the region has more than one CNV, "Region"
			// for a lone one.
			report.append("\n" + (region.size() > 1 ? "Hotspot " : "Region ") + number + ": chromosome " + merged.getChromo()
					+ ", start " + merged.getStart() + ", end " + merged.getEnd() + ", " + region.size() + " CNV(s)\n");
			for (CNV cnv : region) 
			{
				String family = cnv.getFamilyString();
				report.append("\tID " + cnv.getID() + ", start " + cnv.getStart() + ", end " + cnv.getEnd() + ", sample " + cnv.getSampleID()
						+ ", type " + cnv.getCNType() + ", genotype " + cnv.getGeno() + ", tissue " + cnv.getTissue()
						+ ", family " + (family.equals("") ? "none" : family)
						+ (HDCNV_GUI.extraInfo ? ", extra " + cnv.getExtra() : "") + "\n");
				// amplifications blue, deletions red
				samplesTrack.append(cnv.trackString(cnv.getCNType().equals("Amp") ? "0,0,255"
						: cnv.getCNType().equals("Del") ? "255,0,0" : "0"));
			}
		}
		// The report is always written. The drawing and the tracks depend on the flags, and a
		// failed write does not stop the others.
		write(outputDirectory + fileName + ".txt", report.toString());
		
		if (BuildGraph.graphFiles)
			write(outputDirectory + fileName + ".svg", drawGraph());
		
		if (BuildGraph.trackFiles) 
		{
			// FileWriter does not create the UCSC_Tracks directory, so it must exist before these
			// writes.
			write(outputDirectory + "UCSC_Tracks/" + fileName + "_Merge_UCSCTrack.BED", mergeTrack.toString());
			write(outputDirectory + "UCSC_Tracks/" + fileName + "_Samples_UCSCTrack.BED", samplesTrack.toString());
		}
	}
	
	/**
	 * Draws the adjacency matrix as SVG: the nodes on a circle, each labelled with its CNV's ID,
	 * and a line for each edge
	 * @return String
	 */
	private static String drawGraph() 
	{
		int nodes = BuildGraph.adjacencyMatrix.length;
		// the circle is long enough to give each node of radius 15 a space of 40
		int radius = Math.max(100, (int) (nodes * 40 / (2 * Math.PI)));
		// The 30 on each side keeps a radius-15 circle at the edge inside the picture. For 5
		// nodes, 5*40/(2π) is about 31, so the radius is 100 and the size 260.
		int size = 2 * radius + 60;
		int[] x = new int[nodes];
		int[] y = new int[nodes];
		for (int index = 0; index < nodes; index++) 
		{
			// Node index sits at angle 2π·index/nodes. SVG y grows downward, so the nodes run
			// clockwise. With no nodes this loop never divides.
			x[index] = size / 2 + (int) Math.round(radius * Math.cos(2 * Math.PI * index / nodes));
			y[index] = size / 2 + (int) Math.round(radius * Math.sin(2 * Math.PI * index / nodes));
		}
		
		StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + size + "\" height=\"" + size + "\">\n");
		// Only the upper triangle is read, so each undirected edge is drawn once. Lines are
		// written before the circles so the circles cover their ends.
		for (int row = 0; row < nodes; row++)
			for (int column = row + 1; column < nodes; column++)
				if (BuildGraph.adjacencyMatrix[row][column] == 1)
					svg.append("<line x1=\"" + x[row] + "\" y1=\"" + y[row] + "\" x2=\"" + x[column] + "\" y2=\"" + y[column] + "\" stroke=\"black\"/>\n");
		// the row of the matrix is the ID less one
		for (int index = 0; index < nodes; index++)
			svg.append("<circle cx=\"" + x[index] + "\" cy=\"" + y[index] + "\" r=\"15\" fill=\"lightblue\" stroke=\"black\"/>"
					+ "<text x=\"" + x[index] + "\" y=\"" + (y[index] + 4) + "\" text-anchor=\"middle\" font-size=\"12\">" + (index + 1) + "</text>\n");
		return svg.append("</svg>\n").toString();
	}
	
	/**
	 * Writes the text to the file
	 * @param fileName
	 * @param text
	 */
	private static void write(String fileName, String text) 
	{
		try 
		{
			// An existing file of this name is replaced.
			FileWriter outputWriter = new FileWriter(fileName);
			outputWriter.write(text);
			outputWriter.close();
		} 
		catch (IOException e) 
		{
			// The error is only printed, so the caller carries on as if the file was written.
			System.out.println("Error :" + e.getMessage());
		}
	}
}//class
