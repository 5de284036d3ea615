package remark;

/** The viewer set (or cleared, empty) the remark name they give a user. */
public class RemarkNameEvent {
    private final String remarkName;

    public RemarkNameEvent(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
