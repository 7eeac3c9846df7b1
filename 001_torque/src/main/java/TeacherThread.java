/*
 * Runnable wrapper that performs one JsonMain.getTeacher lookup, printing the stack trace of any
 * of its three checked exceptions instead of rethrowing them, since run cannot throw them.
 */
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;

import java.text.ParseException;

public class TeacherThread implements Runnable {

	@Override
	public void run() {
		try {
			JsonMain.getTeacher();
		} catch (TDMInvalidTableOrFieldNameException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (TDMGeneralException e) {
			e.printStackTrace();
		}
	}

}
