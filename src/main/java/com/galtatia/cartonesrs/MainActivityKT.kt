/*
 * Shows a landscape, full-screen selection screen: buttons and images choose a card type (90, 80,
 * 75 or 30) and open a tablet or phone screen for it. Other controls open the print and settings
 * screens. Premium buttons write a stored flag and show or hide a label. SharedViewModel's
 * dataChangedPremium works as a one-shot signal: the observer rereads the stored flag when it is
 * true, then sets it back to false. When the stored flag is false at creation, consent is gathered
 * and the Mobile Ads SDK is started at most once.
 */
package com.galtatia.cartonesrs

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.galtatia.cartonesrs.databinding.ActivityMainBinding
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean

class MainActivityKT : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    private lateinit var viewModel: SharedViewModel
    // Determine if you can request ads
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    /**
     * Flips to true on the first initializeMobileAdsSdk call, so the consent callback and the
     * direct call after it cannot both initialize the SDK.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private lateinit var consentForm: ConsentForm
    private lateinit var consentInformation: ConsentInformation


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        // Starting the change flag at true means the observer, once the activity is started,
        // receives true and syncs the label from stored preferences on first display.
        viewModel.setPremium(false)
        viewModel.setDataChangedPremium(true)

        viewModel.dataChangedPremium.observe(this) {
            // Setting the flag back to false inside the observer calls the observer again, and
            // this check skips that second call.
            if( it ) {
                val extras: Boolean = FuncionesKT.leerSharedPrefs(this)
                binding.textViewPremium.visibility = if (extras) View.VISIBLE  else View.GONE
                viewModel.setDataChangedPremium(false)
            }
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // API 30 and later hide the status bar through the insets controller; older versions use
        // the deprecated FLAG_FULLSCREEN window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.getInsetsController()?.hide(WindowInsets.Type.statusBars())
        }else{
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        this.supportActionBar?.hide()

        // Only when the stored config value equals 1; the grabar call runs before the purchase
        // check.
        if( FuncionesKT.leerSharedPrefsConfig(this) == 1 ){
            FuncionesKT.grabarSharedPrefsConfig(this)
            ChkInAppPurchase(this, "onCreate MainActivityKT")
        }


        // Each button and its matching image pass the same value to launch, so either one opens
        // the same screen.
        binding.button90.setOnClickListener {
            launch(90)
        }
        binding.button80.setOnClickListener {
            launch(80)
        }
        binding.button75.setOnClickListener {
            launch(75)
        }
        binding.button30.setOnClickListener {
            launch(30)
        }
        binding.imageViewCarton90.setOnClickListener {
            launch(90)
        }
        binding.imageViewCarton80.setOnClickListener {
            launch(80)
        }
        binding.imageViewCarton75.setOnClickListener {
            launch(75)
        }
        binding.imageViewCarton30.setOnClickListener {
            launch(30)
        }

        binding.imageViewPrint.setOnClickListener {
            val intent = Intent(this, Imprimir::class.java)
            startActivity(intent)
        }

        binding.imageViewSettings.setOnClickListener {
            val intent = Intent(this, Settingsactivitykt::class.java)
            startActivity(intent)
        }

        // The view model and the stored flag are both updated, and the label is set directly
        // afterward, so its final state follows the button pressed.
        binding.buttonPremium.setOnClickListener {
            viewModel.setPremium(true)
            viewModel.setDataChangedPremium(true)
            FuncionesKT.grabarSharedPrefs(this, true)
            binding.textViewPremium.visibility = View.VISIBLE
        }
        binding.buttonNoPremium.setOnClickListener {
            viewModel.setPremium(false)
            viewModel.setDataChangedPremium(true)
            FuncionesKT.grabarSharedPrefs(this, false)
            binding.textViewPremium.visibility = View.GONE
        }
        
        // Only a user whose stored flag is false at creation goes through consent and ad setup;
        // pressing a premium button later does not rerun this block.
        var esPremium: Boolean = FuncionesKT.leerSharedPrefs(this)
        if( ! esPremium ) {
            googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(applicationContext)!!

            // The callback may run after onCreate returns; the SDK is initialized only if the
            // consent manager then allows ad requests.
            googleMobileAdsConsentManager.gatherConsent(this) { error ->
                if (error != null) {
                    // Consent not obtained in current session.
                    Log.d("GDPR", "${error.errorCode}: ${error.message}")
                }

                // This may be the second initialize attempt after the direct call below; the
                // AtomicBoolean makes it return early.
                if (googleMobileAdsConsentManager.canRequestAds) {
                    initializeMobileAdsSdk()
                }

                if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    // Regenerate the options menu to include a privacy setting.
                    invalidateOptionsMenu()
                }
            }

            // Attempt to load ads using consent obtained in the previous session.
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }

            // Init Test Devices
            val configuration: RequestConfiguration = RequestConfiguration
                .Builder()
                .setTestDeviceIds(listOf("ABCDEF012345"))
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }
        

    }

    // Resets the stored consent information.
    private fun resetConsent(view: View) {
        // Fetches the platform's consent information and clears what it stored, so the next
        // consent gathering starts from an empty state.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        consentInformation.reset()

        // Display a Toast message.
        Toast.makeText(this, "Consent.RESET", Toast.LENGTH_SHORT).show()
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value: the first call sees false and goes on, and every later
        // call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}

    }

    /**
     * Picks the target screen from the device class and the card type; a type other than 90, 80,
     * 75 or 30 leaves the intent null, and nothing is started.
     */
    private fun launch(tipoBingo: Int) {
        var launchIntent: Intent? = null

        if( FuncionesKT.isTabletvg(this)) {
            when (tipoBingo) {
                90 -> launchIntent = Intent(this, Cartonestablet90kt::class.java)
                80 -> launchIntent = Intent(this, Cartonestablet80kt::class.java)
                75 -> launchIntent = Intent(this, Cartonestablet75kt::class.java)
                30 -> launchIntent = Intent(this, Cartonestablet30kt::class.java)
                else -> {}
            }
        }else{

            when (tipoBingo) {
                90 -> {
                    launchIntent = Intent(this, Ncartonesmovil90::class.java)
                }
                80 -> {
                    launchIntent = Intent(this, Ncartonesmovil80::class.java)
                }
                75 -> {
                    launchIntent = Intent(this, Ncartonesmovil75::class.java)
                }
                30 -> {
                    launchIntent = Intent(this, Ncartonesmovil30::class.java)
                }
                else -> {}
            }

        }
        if (launchIntent != null) {
            startActivity(launchIntent)
        }
    }
    /**
     * Returns a result in 0 until y even for negative x, e.g. mod(-3, 10): -3 % 10 is -3, plus 10
     * gives 7; mod(13, 10) gives 3.
     */
    private fun mod(x: Int, y: Int): Int {
        val result = x % y
        return if (result < 0) result + y else result
    }

    override fun onResume() {
        super.onResume()

        // Rereads the stored flag each time the screen returns to the foreground, e.g. after
        // another screen has changed it.
        val extras: Boolean = FuncionesKT.leerSharedPrefs(this)
        binding.textViewPremium.visibility = if (extras) View.VISIBLE  else View.GONE

        // nextInt(10) gives 0 to 9, so the sum is 1 to 10; only 8, 9 and 10 pass, a 3 in 10 chance
        // per resume.
        if( Random().nextInt(10) + 1 > 7 ){
            ChkInAppPurchase(this, "onResume PantallaSeleccion")
        }

    }
}
