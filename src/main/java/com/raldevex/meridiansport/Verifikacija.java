/*
 * Drives a sign-in and phone entry screen whose next step depends on the text stored in the
 * private file "verifikacija". onCreate gets or creates the shared default Firestore instance and
 * wires six one-digit fields, a phone field and four click targets. It then reads the file: text
 * containing "da" closes this screen and opens dodajkomsrb with the incoming "id" extra, and text
 * without "broj" builds Google sign-in options and enables the sign-in image. When the sign-in
 * screen returns with request code 0, saveUserDocument stores the signed-in account's details as a
 * new document in the "users" collection and shows the phone entry views.
 */
package com.raldevex.meridiansport;

import model.DocKey;
import model.FieldRef;
import model.ObjectData;
import model.PathBase;
import model.SegmentPath;

import mutation.FieldSet;
import mutation.PatchOp;
import mutation.SetOp;
import mutation.WriteCondition;

import dispatch.FieldCollector;

import jobs.BackgroundJob;

import callbacks.MultiCallback;

import util.ExecutorHolder;
import util.IdHelper;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import registry.AppRegistry;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.F_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.raldevex.meridiansport.ui.dodajkomsrb;

import androidx.appcompat.app.AppCompatActivity;

import checks.Checks;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.feed.OtpTextWatcher;
import app.feed.PhoneVerificationCallbacks;
import app.feed.VerifyClickListener;

import store.DocRef;
import store.StoreRegistry;
import store.WriteOptions;

import core.PathQuery;
import core.StoreClient;

import parse.ParseScope;

import tuples.ValueBundle;

import provider.ClientProvider;

import exec.DirectExecutor;

import signin.SignInStore;

public class Verifikacija extends AppCompatActivity {

    /**
     * The default Firestore instance resolved in onCreate; saveUserDocument relies on it being
     * set, so it must run after onCreate.
     */
    public FirebaseFirestore firestore;
    public FirebaseAuth auth;

    /**
     * The file contents with every whitespace character removed; the only tests on it are whether
     * it contains "da" or "broj".
     */
    public String verificationState;
    public String smsCode;
    /**
     * These are the six single-digit code boxes, and each gets its own OtpTextWatcher with index 0
     * to 5 in field order.
     */
    public EditText editText1;
    public EditText editText2;
    public EditText editText3;
    public EditText editText4;
    public EditText editText5;
    public EditText editText6;

    public Button submitButton;
    public PhoneVerificationCallbacks verificationCallbacks;
    public EditText phoneField;
    /**
     * Refreshed from SignInStore in the sign-in branch of onCreate and in saveUserDocument; it is
     * null when the store holds no account.
     */
    public GoogleSignInAccount signInAccount;

    public GoogleSignInOptions signInOptions;

    public Button continueButton;
    /**
     * Targets dodajkomsrb with the "id" extra copied from the launching intent, which is null if
     * absent. It is built before the state check so the "da" branch can start it.
     */
    public Intent intent;
    public ImageView profil;
    public LinearLayout linearLayout;
    public TextView hintView;
    public TextView statusView;

    @Override
    public final void onCreate(Bundle bundle) {
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(bundle);
        setTheme(R.style.AppTheme_NoActionBar);

        StoreRegistry storeRegistry = (StoreRegistry) AppRegistry.getDefault().getComponent(StoreRegistry.class);
        Checks.checkNotNull(storeRegistry, "Firestore component is not present.");
        FirebaseFirestore instance;
        // Lookup and creation share the registry's lock, so the first caller creates and caches
        // the "(default)" instance and every later caller, on any thread, gets that same object.
        synchronized (storeRegistry) {
            instance = (FirebaseFirestore) storeRegistry.instances.get("(default)");
            if (instance == null) {
                instance = FirebaseFirestore.a(storeRegistry.context, storeRegistry.app, storeRegistry.authProvider, storeRegistry.appCheckProvider, storeRegistry.metadataProvider);
                storeRegistry.instances.put("(default)", instance);
            }
        }
        firestore = instance;

        setContentView(R.layout.activity_verifikacija);
        intent = new Intent(this, dodajkomsrb.class);
        intent.putExtra("id", getIntent().getStringExtra("id"));
        editText1 = findViewById(R.id.digit1);
        editText2 = findViewById(R.id.digit2);
        editText3 = findViewById(R.id.digit3);
        editText4 = findViewById(R.id.digit4);
        editText5 = findViewById(R.id.digit5);
        editText6 = findViewById(R.id.digit6);
        phoneField = findViewById(R.id.phone_number);
        EditText text = findViewById(R.id.phone_prefix);
        submitButton = findViewById(R.id.submit);
        Button otherButton = findViewById(R.id.resend);
        continueButton = findViewById(R.id.nastavi);
        hintView = findViewById(R.id.phone_hint);
        statusView = findViewById(R.id.phone_status);
        linearLayout = findViewById(R.id.linearLayout);
        Button backButton = findViewById(R.id.nazad);
        // The VerifyClickListener codes are 0 for back, 1 for continue, 2 for submit and 3 for the
        // Google sign-in image set up further down.
        backButton.setOnClickListener(new VerifyClickListener(this, 0));


        continueButton.setOnClickListener(new VerifyClickListener(this, 1));
        auth = FirebaseAuth.getInstance();

        editText1.addTextChangedListener(new OtpTextWatcher(this, 0));

        editText2.addTextChangedListener(new OtpTextWatcher(this, 1));

        editText3.addTextChangedListener(new OtpTextWatcher(this, 2));

        editText4.addTextChangedListener(new OtpTextWatcher(this, 3));

        editText5.addTextChangedListener(new OtpTextWatcher(this, 4));

        editText6.addTextChangedListener(new OtpTextWatcher(this, 5));

        submitButton.setOnClickListener(new VerifyClickListener(this, 2));

        // savedState stays "" when the file is missing or unreadable. That empty value matches neither
        // "da" nor "broj", so the sign-in branch runs.
        String savedState = "";
        Context context = getApplicationContext();
        try {
            InputStream inputStream = context.openFileInput("verifikacija");
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ((receiveString = bufferedReader.readLine()) != null) {
                    // Each line is prefixed with a newline, so lines "a" and "b" become "\na\nb",
                    // and the whitespace strip below turns that into "ab".
                    stringBuilder.append("\n").append(receiveString);
                }
                inputStream.close();
                savedState = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }
         // Whitespace anywhere is dropped, so " d a\n" becomes "da". The "da" test comes first, so
         // text like "brojda" takes the first branch even though it also contains "broj".
         verificationState = savedState.replaceAll("\\s", "");
        if (verificationState.contains("da")) {
            // finish only marks the activity for closing, so startActivity and the rest of
            // onCreate still run.
            finish();
            startActivity(intent);
        } else if (!verificationState.contains("broj")) {
            SignInStore signInStore = SignInStore.getInstance(this);
            GoogleSignInAccount lastAccount;
            // The account is read under the store's own lock, the same way saveUserDocument reads
            // it.
            synchronized (signInStore) {
                lastAccount = (GoogleSignInAccount) signInStore.account;
            }
            this.signInAccount = lastAccount;
            // The fields of GoogleSignInOptions.o are copied into locals. Only the scope set and
            // the server client id are changed before a new options object is built from them.
            GoogleSignInOptions signInOptions = GoogleSignInOptions.o;
            F_2.g(signInOptions);
            HashSet scopes = new HashSet(signInOptions.b);
            boolean serverAuthRequested = signInOptions.e;
            boolean forceRefresh = signInOptions.f;
            String serverClientId = signInOptions.k;
            Account account = signInOptions.c;
            String hostedDomain = signInOptions.l;
            HashMap extensions = GoogleSignInOptions.h(signInOptions.m);
            String logSessionId = signInOptions.n;
            final String clientId = getString(R.string.default_web_client_id);
            F_2.d(clientId);
            // The condition holds when the copied serverClientId is null or already equals the web
            // client id from resources.
            F_2.a("two different server client ids provided", serverClientId == null || serverClientId.equals(clientId));
            scopes.add(GoogleSignInOptions.p);
            // GoogleSignInOptions.r is removed only when GoogleSignInOptions.s is also in the set.
            if (scopes.contains(GoogleSignInOptions.s)) {
                Scope scope = GoogleSignInOptions.r;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.q);
            }
            // clientId takes the place of the copied serverClientId; the earlier condition only
            // lets the two differ when serverClientId is null.
            this.signInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account, true, serverAuthRequested, forceRefresh, clientId, hostedDomain, extensions, logSessionId);

            profil = findViewById(R.id.google_sign_in);
            profil.setOnClickListener(new VerifyClickListener(this, 3));

        }
        // verificationCallbacks is created on every path, including the one that already called finish().
        verificationCallbacks = new PhoneVerificationCallbacks(this);

    }

    /** The sign-in screen (request code 0) has stored the chosen account by the time it returns. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined, so any return with request code 0, including a cancelled
        // one, calls saveUserDocument, which acts on whatever account SignInStore holds.
        if (requestCode == 0) {
            saveUserDocument();
        }
    }

    /**
     * Writes the stored account's values under the keys "id", "email" and "username" as a new
     * document under "users", then switches the screen to phone entry. With no stored account it
     * does nothing. Each call draws a fresh random document id, so repeated calls for the same
     * account create separate documents.
     */
    public final void saveUserDocument() {
        SignInStore signInStore = SignInStore.getInstance(this);
        GoogleSignInAccount lastAccount;
        synchronized (signInStore) {
            lastAccount = (GoogleSignInAccount) signInStore.account;
        }
        this.signInAccount = lastAccount;
        if (signInAccount != null) {
        HashMap<String, Object> userData = new HashMap<>();

        userData.put("id", signInAccount.a);
        userData.put("email", signInAccount.c);
        userData.put("username", signInAccount.d);

        // The Firestore client is started before any paths or writes are built, and it is started
        // again under the provider lock below.
        firestore.i.ensureClientStarted();

        SegmentPath collectionPath = SegmentPath.fromString("users");
        PathQuery collection = PathQuery.atPath(collectionPath);
            // "users" is a single segment, so this odd-count check passes.
            if (collectionPath.segments.size() % 2 != 1) {
                throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + collectionPath.canonicalString() + " has " + collectionPath.segments.size());
            }
            // random 20-character document id
            StringBuilder idBuilder = new StringBuilder();
            for (int i = 0; i < 20; i++) {
                // nextInt(62) returns 0 to 61, one index per character of the 62-character
                // alphabet, which gives 62^20 possible ids.
                idBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                        .charAt(IdHelper.random.nextInt(62)));
            }
            String documentId = idBuilder.toString();
            Checks.checkNotNull(documentId, "Provided document path must not be null.");
            SegmentPath mPath = collection.path;
            PathBase documentPath = SegmentPath.fromString(documentId);
            ArrayList documentSegments = new ArrayList(mPath.segments);
            documentSegments.addAll(documentPath.segments);
           // The "users" segment followed by the id's segments forms the document path, such as
           // users/<20 chars>, which has two segments when the id yields one.
           SegmentPath resultPath = (SegmentPath) mPath.createPath(documentSegments);
            if(resultPath.segments.size() % 2 != 0) {
                throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + resultPath.canonicalString() + " has " + resultPath.segments.size());
            } else {
                DocKey docKey = new DocKey(resultPath);
                DocRef docRef = new DocRef(docKey, firestore);
                WriteOptions options = WriteOptions.DEFAULT;
                Checks.checkNotNull(options, "Provided options must not be null.");
                ValueBundle parsed;
                // WriteOptions.DEFAULT decides the branch: with merge, the collected field paths
                // become a FieldSet mask, and without it the mask is null.
                if (options.merge) {
                    FieldCollector collector = new FieldCollector(2, 9);
                    ObjectData data = firestore.g.parseSetData(userData, new ParseScope(collector, FieldRef.EMPTY_PATH, false, 6));
                    HashSet fieldPaths = (HashSet) collector.fieldPaths;
                    ArrayList transforms = (ArrayList) collector.transforms;
                    parsed = new ValueBundle(data, new FieldSet(fieldPaths), Collections.unmodifiableList(transforms), 22);
                } else {
                    FieldCollector collector = new FieldCollector(1, 9);
                    ObjectData data = firestore.g.parseSetData(userData, new ParseScope(collector, FieldRef.EMPTY_PATH, false, 6));
                    parsed = new ValueBundle(data, null, Collections.unmodifiableList((ArrayList) collector.transforms), 22);
                }

                WriteCondition condition = WriteCondition.NONE;
                FieldSet mask = (FieldSet) parsed.mask;
                // A non-null mask produces a PatchOp and a null mask a SetOp, and either way the
                // write is a single mutation for the one document.
                List mutations = Collections.singletonList(mask != null ? new PatchOp(docKey, (ObjectData) parsed.data, mask, condition, (List) parsed.transforms)
                        : new SetOp(docKey, (ObjectData) parsed.data, condition, (List) parsed.transforms));
                ClientProvider clientProvider = firestore.i;
                Task task;
                // Starting the client and enqueuing the job happen under the provider's lock, so
                // the client cannot change between the two steps.
                synchronized (clientProvider) {
                    clientProvider.ensureClientStarted();
                    StoreClient client = (StoreClient) clientProvider.client;
                    synchronized (client.queue.lock) {}
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    // The returned task completes only when a result or error is set on source,
                    // and source is handed to the queued job.
                    client.queue.enqueue(new BackgroundJob(client, mutations, source, 7));
                    task = source.getTask();
                }

                final DirectExecutor taskExecutor = ExecutorHolder.direct;
                // The continuations run on the direct executor, that is, on whichever thread
                // completes the previous task, and the chain ends in MultiCallback with the DocRef
                // and code 27.
                task.continueWith(taskExecutor, IdHelper.toVoid).continueWith(taskExecutor, new MultiCallback(docRef, 27));

                // The screen switches right after enqueuing, without waiting for the write task,
                // so it happens whether or not the write later succeeds.
                profil.setVisibility(View.GONE);
                phoneField.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                hintView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.VISIBLE);
                continueButton.setBackgroundResource(R.drawable.nastavi_signed_in);
            }
        }
    }

}
