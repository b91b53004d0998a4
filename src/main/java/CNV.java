import java.util.Iterator;
import java.util.LinkedList;

/**
 * An object class to store all the information associated
 * with a particular CNV.
 */
public class CNV 
{
	//Variables needed for the vertex's
	int ID;
	String chromo;
	int start;
	int end;
	int sampleID;
	String CNType;
	int length;
	int markers;
	double pValue;
	int knownSNPs;
	
	//Additional info from sample file
	String geno;
	String tissue;
	
	//Variables needed for a CNV family
	boolean emptyFamily;
	
	String extra;

	LinkedList<Integer> family;
	
	/**
	 * Constructor to make an empty CNV
	 */
	public CNV() 
	{
		// An ID of -1 marks a CNV whose ID has not been set yet.
		this.ID = -1;
		// The flag makes the first addFamilyMember call also add this CNV's own ID, so the list
		// starts with itself.
		this.emptyFamily = true;
	}
	
	/**
	 * Creates and instance of the CNV with the given information.
	 * 
	 * @param ID
	 * @param chromo
	 * @param start
	 * @param end
	 * @param sample
	 * @param CNType
	 */
	public CNV(int ID, String chromo, int start, int end, int sample, String CNType) 
	{
		this.ID = ID;
		this.chromo = chromo;
		this.start = start;
		this.end = end;
		this.CNType = CNType;
		// The sample argument is not stored here, and sampleID is always -1 for CNVs built this
		// way.
		this.sampleID = -1;
	}

	/**
	 * Creates and instance of the CNV with the given information and extra data.
	 * @param ID
	 * @param chromo
	 * @param start
	 * @param end
	 * @param sample
	 * @param CNType
	 * @param extra
	 */
	public CNV(int ID, String chromo, int start, int end, int sample, String CNType, String extra)
	{
		this.ID = ID;
		this.chromo = chromo;
		this.start = start;
		this.end = end;
		this.CNType = CNType;
		// As in the shorter constructor, sampleID is set to -1 and the sample argument is not
		// stored.
		this.sampleID = -1;
		
		this.extra = extra;
	}
	/**
	 * Creates and instance of the CNV with the given information.
	 */
	public CNV(int ID, String chromo, int start, int end, int sampleID, String CNType,
			int length, int markers, double pValue, int knownSNPs) 
	{
		// This constructor leaves emptyFamily false, so a later addFamilyMember will not insert
		// the CNV's own ID first.
		this.ID = ID;
		this.chromo = chromo;
		this.start = start;
		this.end = end;
		this.sampleID = sampleID;
		this.CNType = CNType;
		this.length = length;
		this.markers = markers;
		this.pValue = pValue;
		this.knownSNPs = knownSNPs;
	}
	
	/**
	 * Initializes the family link list
	 */
	public void initializeFamily() 
	{
		// Calling this again replaces any existing list and drops earlier members.
		this.family = new LinkedList<Integer>();
	}
	
	/**
	 * Getter for the pValue
	 * @return double
	 */
	public double getpValue() 
	{
		return pValue;
	}

	/**
	 * Setter for the pValue
	 * @param double
	 */
	public void setpValue(double pValue) 
	{
		this.pValue = pValue;
	}

	/**
	 * Getter for the ID
	 * @return int
	 */
	public int getID() 
	{
		return ID;
	}

	/**
	 * Setter for the ID
	 * @param int
	 */
	public void setID(int iD) 
	{
		ID = iD;
	}
	
	/**
	 * Getter for the chromo
	 * @return String
	 */
	public String getChromo() 
	{
		return chromo;
	}

	/**
	 * Setter for the chromo
	 * @param String
	 */
	public void setChromo(String chromo) 
	{
		this.chromo = chromo;
	}

	/**
	 * Getter for the start
	 * @return int
	 */
	public int getStart() 
	{
		return start;
	}

	/**
	 * Setter for the start
	 * @param int
	 */
	public void setStart(int start) 
	{
		this.start = start;
	}

	/**
	 * Getter for the end
	 * @return int
	 */
	public int getEnd() 
	{
		return end;
	}

	/**
	 * Setter for the end
	 * @param int
	 */
	public void setEnd(int end) 
	{
		this.end = end;
	}

	/**
	 * Getter for the sampleID
	 * @return int
	 */
	public int getSampleID() 
	{
		return sampleID;
	}

	/**
	 * Setter for the sampleID
	 * @param int
	 */
	public void setSampleID(int sampleID) 
	{
		this.sampleID = sampleID;
	}

	/**
	 * Getter for the CNType
	 * @return String
	 */
	public String getCNType() 
	{
		return CNType;
	}

	/**
	 * Setter for the cNType
	 * @param String
	 */
	public void setCNType(String cNType) 
	{
		CNType = cNType;
	}

	/**
	 * Getter for the length
	 * @return int
	 */
	public int getLength() 
	{
		return length;
	}

	/**
	 * Setter for the length
	 * @param int
	 */
	public void setLength(int length) 
	{
		this.length = length;
	}

	/**
	 * Getter for the markers
	 * @return int
	 */
	public int getMarkers() 
	{
		return markers;
	}

	/**
	 * Setter for the markers
	 * @param int
	 */
	public void setMarkers(int markers) 
	{
		this.markers = markers;
	}

	/**
	 * Getter for the knownSNPs
	 * @return int
	 */
	public int getKnownSNPs() 
	{
		return knownSNPs;
	}

	/**
	 * Setter for the knownSNPs
	 * @param int
	 */
	public void setKnownSNPs(int knownSNPs) 
	{
		this.knownSNPs = knownSNPs;
	}

	/**
	 * Getter for the geno
	 * @return String
	 */
	public String getGeno() 
	{
		return geno;
	}

	/**
	 * Getter for the tissue
	 * @return String
	 */
	public String getTissue() 
	{
		return tissue;
	}
	
	/**
	 * Setter for the additional information we are not interested in
	 * @param String
	 */
	public void setExtra(String s)
	{
		this.extra = s;
	}
	
	/**
	 * Getter for the additional information we are not interested in
	 * @return String
	 */
	public String getExtra(){
		return this.extra;
	}
	/**
	 * Adds a family member to the linked list
	 * @param Interger
	 */
	public void addFamilyMember(Integer member) 
	{
		// With emptyFamily true, the first call adds the CNV's own ID before the member. For ID 3
		// getting member 7, the list becomes 3 7.
		if(emptyFamily) 
		{
			//add self to family list
			family.add(ID);
			emptyFamily = false;
		}
		// Duplicates are not filtered, so adding the same member twice stores it twice.
		family.add(member);		
	}
	
	/**
	 * Getter for the iterator into the Family list of IDs
	 * @return Iterator<Integer>
	 */
	public Iterator<Integer> getFamily() 
	{
		return family.iterator();
	}
	
	/**
	 * Returns the family as a String of IDs, with no comma's
	 * @return String
	 */
	public String getFamilyString() 
	{
		String familyString = "";
		if(family != null) 
		{
			Iterator<Integer> it = family.iterator();
			while (it.hasNext()) 
			{
				familyString += it.next() + " ";
			}
			// This drops the trailing space. With a created but empty list the string is empty and
			// substring(0, -1) throws.
			familyString = familyString.substring(0, familyString.length()-1);
			return familyString;
		}
		
		return familyString;	
	}
	
	/**
	 * Generates the tissue and genotype based on the sampleID
	 */
	public void setTissueAndGeno() 
	{
		// Look up the tissue and genotype
		Iterator<SampleInfo> allSamples = FormatInput.samples.iterator();
		SampleInfo temp = null;
		boolean foundSample = false;
		while (allSamples.hasNext()) 
		{
			// Search the sample file to get the correct sample
			temp = allSamples.next();
			// The sample number is cast to int before comparing, and the first matching sample is
			// used.
			if ((int) temp.getSampleNum() == this.sampleID) 
			{
				foundSample = true;
				break;
			}
		}

		if(foundSample) 
		{
			this.geno = temp.getGeno();
			this.tissue = temp.getTissue();
		}
		else 
		{
			// If no sample matches, both fields become "unknown" and are never left null.
			this.geno = "unknown";
			this.tissue = "unknown";
		}	
	}
	
	/**
	 * Prints a String that can be used in the UCSC track with a given color
	 * @param colorString
	 * @return
	 */
	public String trackString(String colorString) 
	{
		// Fields are tab-separated in BED order, and the line ends with a newline, so callers can
		// concatenate lines without adding their own.
		return chromo + "\t" + 		// chromosome
			start + "\t" + 			// chromosome start
			end + "\t" +			// chromosome end
			ID + "\t" + 			// name
			0 + "\t" + 				// score
			"+" + "\t" + 			// strand
			start + "\t" +			// thickStart
			start + "\t" +			// thickEnd
			colorString + "\t" +	// itemRGB
			0 + "\t" +				// blockCount
			"\t" + 					// blockSize
			"CNV" + "\t" + 			// empty blocks
			"<b>ID in input file: </b>" + ID + "\n"	// name					
			;
	}
	
	/**
	 * Prints a String that can be used in the UCSC track
	 * @return
	 */
	public String trackString() 
	{
		// "0" is passed as the itemRGB value when no color is given.
		return trackString("0");
	}
	
	
	/**
	 * Formats the data for output to file, to the final output
	 */
	@Override
	public String toString()
	{
        String data;
        
        data = "SNP ID: " + ID;
        data += " On chromo: "+ chromo +"\n";
        
        data += "Starts at: "+ start +" and ends at: "+ end +"\n";
        data += "From sample: "+ sampleID +" and is a: "+ CNType +"\n";
        
        data += "The length is: "+length+" and has "+ markers +" markers. \n";
        
        data += "It has a pvalue of "+ pValue +
                " and "+ knownSNPs +" known snps.";     
        
        return data;
	}
}//class
