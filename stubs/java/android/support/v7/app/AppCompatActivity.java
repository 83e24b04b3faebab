// Stands in for the Support Library class that grantor 2.5 extends; Jetifier maps it to AndroidX's.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
