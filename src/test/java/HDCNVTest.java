/*
 * Runs the analysis on small CSV files written to a temporary folder and checks the report, SVG
 * drawing and BED tracks that appear under Output. The helper directory writes cnvs.csv, runs
 * processDirectory with overlap 40 and family 99, and returns the report text. The settings the
 * tests change live in static fields, so resetSettings restores them after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedList;

import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.SimpleGraph;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the analysis as the Run button does, through BuildGraph.processDirectory, on files made in a
 * temporary folder.
 */
public class HDCNVTest 
{
	/**
	 * Each test gets a fresh root, so output left by one test cannot satisfy the assertions of
	 * another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Only the six required columns, in the order FormatInput.parseFile checks them.
	 */
	private static final String HEADER = "ID,Chromosome,Start,End,Sample,Type\n";
	
	// 1 and 2 overlap by 50 of 100 and 150, 3 and 4 are near-identical, 5 lies apart
	private static final String CNVS = HEADER
			+ "1,1,100,200,168,Amp\n2,1,150,300,169,Del\n3,1,1000,1100,170,Amp\n4,1,1001,1100,168,Del\n5,1,5000,5100,171,Amp\n";
	
	/**
	 * These fields are static, so a test that submits samples or turns on extra columns would
	 * otherwise change the reports of every later test.
	 */
	@After
	public void resetSettings() 
	{
		FormatInput.samples = new LinkedList<SampleInfo>();
		HDCNV_GUI.extraInfo = false;
		HDCNV_GUI.extraColumns = 0;
	}
	
	private String directory(String csv, boolean graph, boolean track) throws Exception 
	{
		write("cnvs.csv", csv);
		BuildGraph.processDirectory(folder.getRoot().getPath() + "/", 40, 99, graph, track);
		return read("Output/cnvs.txt");
	}
	
	private void write(String name, String text) throws Exception 
	{
		Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes());
	}
	
	private String read(String name) throws Exception 
	{
		return new String(Files.readAllBytes(new File(folder.getRoot(), name).toPath()));
	}
	
	@Test
	public void runWritesReportGraphAndTracksFromTheCsvFilesOnly() throws Exception 
	{
		// a file that is not .csv is not read, though its header would stop the run
		write("notes.txt", "not an input file\n");
		String report = directory(CNVS, true, true);
		
		// The int arguments 40 and 99 arrive as doubles, so the report prints them as 40.0 and
		// 99.0.
		assertTrue(report.contains("cnvs") && report.contains("40.0") && report.contains("99.0"));
		// CNVs 1 and 2 share 150 to 200, which is 50 percent of length 100. That is at least 40,
		// so they form one region spanning the lowest start, 100, to the highest end, 300. The
		// region holds more than one CNV, so it is a Hotspot.
		assertTrue(report.contains("Hotspot 1: chromosome 1, start 100, end 300, 2 CNV(s)\n"
				+ "\tID 1, start 100, end 200, sample 168, type Amp, genotype unknown, tissue unknown, family none\n"
				+ "\tID 2, start 150, end 300"));
		assertTrue(report.contains("Hotspot 2: chromosome 1, start 1000, end 1100, 2 CNV(s)\n"));
		// CNVs 3 and 4 share 99, which is 99 percent of 100 and all of 99, so each lists the other
		// as family, with its own ID first.
		assertTrue(report.contains("\tID 3, start 1000, end 1100, sample 170, type Amp, genotype unknown, tissue unknown, family 3 4\n"));
		assertTrue(report.contains("\tID 4, start 1001, end 1100, sample 168, type Del, genotype unknown, tissue unknown, family 4 3\n"));
		// A lone CNV is labelled Region, and it is numbered 3 because regions are ordered by their
		// lowest start.
		assertTrue(report.contains("Region 3: chromosome 1, start 5000, end 5100, 1 CNV(s)\n\tID 5, "));
		
		String svg = read("Output/cnvs.svg");
		// The split count less one is the number of occurrences: one circle per CNV, and one line
		// per edge, here 1-2 and 3-4.
		assertEquals(5, svg.split("<circle").length - 1);
		assertEquals(2, svg.split("<line").length - 1);
		assertTrue(svg.contains(">5</text>"));
		
		String[] merge = read("Output/UCSC_Tracks/cnvs_Merge_UCSCTrack.BED").split("\n");
		// One track line, then one line for each of the three merged regions.
		assertEquals(4, merge.length);
		assertTrue(merge[0].startsWith("track "));
		// Columns are chromosome, start, end and then the region number as the name.
		assertTrue(merge[1].startsWith("1\t100\t300\t1\t"));
		assertTrue(merge[3].startsWith("1\t5000\t5100\t3\t"));
		String[] samples = read("Output/UCSC_Tracks/cnvs_Samples_UCSCTrack.BED").split("\n");
		// One track line, then the five CNVs ordered by start, so index 2 is CNV 2, a deletion,
		// coloured red.
		assertEquals(6, samples.length);
		assertTrue(samples[2].startsWith("1\t150\t300\t2\t0\t+\t150\t150\t255,0,0\t"));
		
		String summary = read("Output/UCSC_Tracks/Summary_UCSCTrack.BED");
		// The summary is expected to be the merge track followed by the samples track.
		assertEquals(String.join("\n", merge) + "\n" + String.join("\n", samples) + "\n", summary);
	}
	
	@Test
	public void runWithBothBoxesOffWritesTheReportOnly() throws Exception 
	{
		directory(CNVS, false, false);
		assertFalse(new File(folder.getRoot(), "Output/cnvs.svg").exists());
		assertFalse(new File(folder.getRoot(), "Output/UCSC_Tracks").exists());
	}
	
	@Test
	public void pairBelowThePercentOrOnTwoChromosomesStaysInTwoRegions() throws Exception 
	{
		// 20 shared of lengths 100 and 120 is below 40 percent of either
		String report = directory(HEADER + "1,1,100,200,168,Amp\n2,1,180,300,169,Amp\n", true, false);
		assertTrue(report.contains("Region 1: chromosome 1, start 100, end 200, 1 CNV(s)\n"));
		assertTrue(report.contains("Region 2: chromosome 1, start 180, end 300, 1 CNV(s)\n"));
		// A split with no match gives one piece, meaning no edge was drawn.
		assertEquals(1, read("Output/cnvs.svg").split("<line").length);
		
		// coordinates that would overlap, but on chromosomes 1 and 2
		report = directory(HEADER + "1,1,100,200,168,Amp\n2,2,150,300,169,Amp\n", true, false);
		assertTrue(report.contains("Region 2: chromosome 2, start 150, end 300, 1 CNV(s)\n"));
		assertEquals(1, read("Output/cnvs.svg").split("<line").length);
	}
	
	@Test
	public void wrongHeaderStopsTheRunWithAMessageNamingTheFile() throws Exception 
	{
		try 
		{
			// Chr where Chromosome is required makes parseFile throw before any row is read.
			directory("ID,Chr,Start,End,Sample,Type\n1,1,100,200,168,Amp\n", false, false);
			fail("no HDCNVInputException");
		} 
		catch (HDCNVInputException e) 
		{
			assertTrue(e.getMessage().contains("cnvs.csv"));
			assertTrue(e.getMessage().contains("ID,Chromosome,Start,End,Sample,Type"));
		}
		// The exception stops the run before the report is written.
		assertFalse(new File(folder.getRoot(), "Output/cnvs.txt").exists());
	}
	
	@Test
	public void submittedSampleDataGivesGenotypeAndTissue() throws Exception 
	{
		// Fields are trimmed, so the spaces after the commas do not reach genotype or tissue.
		// Sample 171 is not listed and stays unknown.
		FormatInput.createSampleList("168, wt, cb\n169, hq, sp");
		String report = directory(CNVS, false, false);
		assertTrue(report.contains("\tID 1, start 100, end 200, sample 168, type Amp, genotype wt, tissue cb,"));
		assertTrue(report.contains("\tID 2, start 150, end 300, sample 169, type Del, genotype hq, tissue sp,"));
		assertTrue(report.contains("\tID 5, start 5000, end 5100, sample 171, type Amp, genotype unknown, tissue unknown,"));
	}
	
	@Test
	public void optionalColumnsAreReprintedOnlyWhenAsked() throws Exception 
	{
		String csv = "ID,Chromosome,Start,End,Sample,Type,Quality,Caller\n1,1,100,200,168,Amp,0.9,pc\n";
		HDCNV_GUI.extraInfo = true;
		// Columns 6 and 7 are joined with a comma, giving 0.9,pc.
		HDCNV_GUI.extraColumns = 2;
		assertTrue(directory(csv, false, false).contains("family none, extra 0.9,pc\n"));
		
		HDCNV_GUI.extraInfo = false;
		assertFalse(directory(csv, false, false).contains("extra"));
	}
	
	@Test
	public void tenColumnReaderAddsEachRowAsAVertex() throws Exception 
	{
		FormatInput.createSampleList("168, wt, cb");
		write("ten.csv", "ID,Chromosome,Start,End,Sample,Type,Length,Markers,pValue,KnownSNPs\n"
				+ "1,3,100,200,168,Amp,100,12,0.01,4\n2,3,150,400,170,Del,250,20,0.5,0\n");
		// The graph and the node count are static and parseFile adds to them, so they are reset
		// first.
		BuildGraph.CNVGraph = new SimpleGraph<CNV, DefaultEdge>(DefaultEdge.class);
		BuildGraph.numOfNodes = 0;
		BuildGraph.parseFile(new File(folder.getRoot(), "ten.csv").getPath());
		
		assertEquals(2, BuildGraph.numOfNodes);
		CNV first = BuildGraph.CNVGraph.vertexSet().iterator().next();
		assertEquals("3 100 200 168 Amp 100 12 0.01 4 wt cb", first.getChromo() + " " + first.getStart() + " " + first.getEnd() + " "
				+ first.getSampleID() + " " + first.getCNType() + " " + first.getLength() + " " + first.getMarkers() + " "
				+ first.getpValue() + " " + first.getKnownSNPs() + " " + first.getGeno() + " " + first.getTissue());
	}
}
