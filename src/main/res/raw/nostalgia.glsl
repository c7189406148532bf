// Yellowed, faded photo.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  float l = dot(color, vec3(0.299, 0.587, 0.114));
  color = mix(color, vec3(l) * vec3(1.1, 1.0, 0.75), 0.5);
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
