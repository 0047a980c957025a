package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;

public class TractorGame extends GLGame {

	public int uS_tSC;
	public int uS_tSI;

	public class GameInstance extends GLScreen {

		public void updateSetup(float elapsedTime) {

			if (tractorSetupTransition) {
				// Three phases: from the rest position up to 420 the tractor drives off with a
				// wobble, past 420 it is swapped, and left of rest it drives back in.
				if (tractorSetupLeft > tractorSetupLeftPos
						&& tractorSetupLeft < 420) {
					if (updatesetup_tractorAngleIncreasing) {
						float deltaangleincr = 0.08f;
						trt.angle += angleAmt * deltaangleincr;
						// Each step adds 8% of what remains, so the angle rises by at most the
						// starting angleAmt (10 after a reset).
						angleAmt -= angleAmt * deltaangleincr;

						if (trt.angle > upAmt) {
							updatesetup_tractorAngleIncreasing = false;
							angleAmt = 0.1f;
						}
					} else {
						if (trt.angle > 1f) {
							trt.angle -= angleAmt;
							angleAmt *= 1.2f;
						} else {
							upAmt = 10.0f;
							angleAmt = upAmt;// start tractor angle
							updatesetup_tractorAngleIncreasing = true;
						}
					}

					setupSmallWheel -= 40.0f;
					setupBigWheel -= 30.0f;
					if (updateSetupAccel < 10.0f)
						updateSetupAccel *= 1.05f;
					tractorSetupLeft += updateSetupAccel;

				} else if (tractorSetupLeft > tractorSetupLeftPos) {
					// The flag keeps the swap to one per transition.
					if (changedSetupTractor == false) {
						changedSetupTractor = true;
						NextSetupTractorClassAndIndex();
						tractorSetupLeft = -200;
						LoadTractorOnEquip(uS_tSC, uS_tSI,
								0);
						tractorSetupLeftPos = 200 - trt.tISW / 2.0f;
						trt.angle = 0.1f;
					}

					tractorSetupLeft += 10.0f;
				} else {
					boolean xthresh = tractorSetupLeft < tractorSetupLeftPos - 10;
					if (xthresh) {
						setupSmallWheel -= 30.0f;
						setupBigWheel -= 20.0f;
						tractorSetupLeft += 10.0f;
					} else {
						tractorSetupTransition = false;
						// The +1 makes the next transition start in the drive-off branch.
						tractorSetupLeft = tractorSetupLeftPos + 1;
					}

				}
			} else {
				if (presentSetupScreen == 0)
					updateSetupZero(elapsedTime);
				else
					updateSetupOne(elapsedTime);
			}
			// handle slider screens
			if (slideScreenAmt > 0.01f || slideScreenAmt < -0.01f) {
				slideScreenAmt *= 0.95f;
			} else {
				slideScreenAmt = 0.0f;
			}
		}
	}
}
