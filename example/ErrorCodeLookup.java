import com.ur.polyscope.controllerinterface.errorcode.ErrorCode;

/**
 * Plays the caller's part: decodes each id given on the command line and prints the constant.
 */
public class ErrorCodeLookup {

	public static void main(String[] args) {
		for (String each : args) {
			// A non-numeric argument throws NumberFormatException; ids without a constant print
			// UNKNOWN.
			ErrorCode code = ErrorCode.byId(Integer.parseInt(each));
			System.out.println(each + " -> " + code + " (" + code.getId() + ")");
		}
	}
}
