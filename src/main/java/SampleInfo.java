/**
 * Holds one sample's number, genotype and tissue type, with a getter and setter for each. The
 * no-argument constructor sets the number to -1, and the one-argument constructor leaves genotype
 * and tissue null until their setters are called.
 */
public class SampleInfo {

    private double sampleNum;
    private String geno;
    private String tissue;

    public SampleInfo() {
        sampleNum = -1;
    }

    public SampleInfo(double sampNum) {
        sampleNum = sampNum;
    }

    public SampleInfo(double sampNum, String genotype, String tissueType) {
        sampleNum = sampNum;
        geno = genotype;
        tissue = tissueType;
    }

    public double getSampleNum() {
        return sampleNum;
    }

    public String getGeno() {
        return geno;
    }

    public String getTissue() {
        return tissue;
    }

    public void setSampleNum(double sampNum) {
        sampleNum = sampNum;
    }

    public void setGeno(String genotype) {
        geno = genotype;
    }

    public void setTissue(String tissueType) {
        tissue = tissueType;
    }
}
